/*
 * Runs as the entry screen: on a first start it shows a swipeable guide pager, otherwise a splash.
 * Either path ends in enterRunnable, posted on a main-looper handler. It opens the main page if a
 * login is active, opens the login screen if no credentials are cached, and otherwise logs in with
 * the cached credentials first. The first-start flag is cleared only when the go button on the
 * guide's last page is tapped, and onDestroy removes any pending enterRunnable.
 */
package com.ixtetro.lessthanlover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.storage.PreferenceHelper;
import com.ixtetro.lover.api.LoginCallback;
import com.ixtetro.lover.model.UserInfo2;

import pers.medusa.circleindicator.widget.CircleIndicator;

public class LoadActivity extends Activity {

    @InjectView(R.id.img_logo)
    ImageView imgLogo;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.indicator)
    CircleIndicator indicator;
    @InjectView(R.id.splash_container)
    RelativeLayout splashContainer;
    @InjectView(R.id.button_go)
    Button buttonGo;

    /**
     * Bound to the main looper, so enterRunnable, including its delayed post, runs on the UI
     * thread where it can start activities.
     */
    Handler handler=new Handler(Looper.getMainLooper());

    // Inflates the guide page layout shown at the given pager position.
    View getGuideView(int position) {
        // Position 0 and any value outside 1 to 4 fall back to the first page; for example,
        // position 3 picks welcome_page4.
        int layoutId = R.layout.welcome_page1;
        switch (position) {
            case 1:
                layoutId = R.layout.welcome_page2;
                break;
            case 2:
                layoutId = R.layout.welcome_page3;
                break;
            case 3:
                layoutId = R.layout.welcome_page4;
                break;
            case 4:
                layoutId = R.layout.welcome_page5;
                break;
        }
        // Inflating with a null root means the layout's root params are not resolved against a
        // parent. The result is cast to RelativeLayout, so each page layout's root must be one.
        return (RelativeLayout) LayoutInflater.from(this).inflate(layoutId, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        ButterKnife.inject(this);


        // The guide branch hides the logo and stays on the pager; nothing navigates away until the
        // go button is tapped.
        if (PreferenceHelper.geSharePrefHelper().getFirstStart()) {
            imgLogo.setVisibility(View.GONE);
            buttonGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Because the flag is cleared before enterRunnable is posted, later launches
                    // take the splash branch.
                    PreferenceHelper.geSharePrefHelper().setFirstStart(false);
                    handler.post(enterRunnable);
                }
            });
            LoadPagerAdapter loadPagerAdapter = new LoadPagerAdapter(LoadActivity.this);
            viewpager.setAdapter(loadPagerAdapter);
            indicator.setViewPager(viewpager);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Index 4 is treated as the final guide page: the go button appears with a
                    // scale-in that starts after 400 ms, and the indicator hides once that
                    // animation ends. Swiping to any other page hides the button and shows the
                    // indicator again.
                    if (position == 4) {
                        buttonGo.setVisibility(View.VISIBLE);
                        final Animation ScaleAnimation = AnimationUtils.loadAnimation(LoadActivity.this, R.anim.scale_in);
                        ScaleAnimation.setStartOffset(400);
                        buttonGo.startAnimation(ScaleAnimation);
                        ScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                indicator.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    } else {
                        buttonGo.setVisibility(View.GONE);
                        indicator.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            indicator.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
            // Replaces the injected splash container with a different view from the layout.
            splashContainer = (RelativeLayout) findViewById(R.id.relative_splash_container);
            // With cached credentials the splash stays for 2000 ms before entering; without them,
            // entry is posted at once.
            if(LoginUser.getCacheLoginUser()!=null){
                handler.postDelayed(enterRunnable,2000);
            }else {
                handler.post(enterRunnable);
            }
        }

    }

    Runnable enterRunnable=new Runnable() {
        @Override
        public void run() {
            // An already active login goes straight to the main page after
            // ImConnectionManager.init() is called.
            if(LoginUser.getLastLoginUser()!=null) {
                ImConnectionManager.init();
                Intent in = new Intent().setClass(LoadActivity.this,MainPageActivity.class );
                startActivity(in);
                finish();
            }else if(LoginUser.getCacheLoginUser()==null) {
                Intent in = new Intent().setClass(LoadActivity.this, LoginPreActivity.class);
                startActivity(in);
                finish();
            }else {
                // Only cached credentials remain, so it logs in with the stored phone number and
                // password. On success it saves the returned user with that password and opens the
                // main page; any non-zero code falls back to the login screen.
                final LoginUser cachedUser=LoginUser.getCacheLoginUser();
                UserApi.Login(null, cachedUser.getPhoneNum(), cachedUser.getPassWord(), new LoginCallback() {
                    @Override
                    public void onLoginDone(int code, UserInfo2 info) {
                        if(code==0){
                            LoginUser.setLoginUser(info,cachedUser.getPassWord());
                            Intent in = new Intent();
                            in.setClass(LoadActivity.this,MainPageActivity.class);
                            startActivity(in);
                            finish();
                        }else{
                            Intent in = new Intent().setClass(LoadActivity.this, LoginPreActivity.class);
                            startActivity(in);
                            finish();
                        }
                    }
                });
            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home and back presses are consumed, so those keys cannot dismiss the guide or splash
        // before enterRunnable runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops a delayed entry from starting another activity after
        // this one is destroyed.
        handler.removeCallbacks(enterRunnable);
        super.onDestroy();
    }
}
