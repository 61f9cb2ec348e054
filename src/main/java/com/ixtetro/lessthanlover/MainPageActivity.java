/*
 * Runs the app's main screen: a four-page pager of fragments under a bottom tab bar, a fifth tab
 * that opens LoveConfessionsActivity, and a floating publish button that opens a full-window
 * overlay with two publish choices. onCreate wires everything up. Page changes, from a swipe or a
 * tab click, flow through onPageSelected into selectTab to recolour the tabs. The publish click,
 * the overlay tap handler and onBackPressed share overlayShown and the two background colours. A
 * click flies the button off toward the top right while the overlay fades in, and closing the
 * overlay by tap or back key runs hideOverlay and then showPublishButton to fly it back. onResume
 * replays that return flight after onPause has hidden both the overlay and the button.
 */
package com.ixtetro.lessthanlover;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.fragment.ChatListFragment;
import com.ixtetro.lessthanlover.fragment.FragmentDiscovery;
import com.ixtetro.lessthanlover.fragment.FragmentHe;
import com.ixtetro.lessthanlover.fragment.FragmentMe;
import com.ixtetro.lessthanlover.location.LocationService;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.push.ViewUtils;
import com.ixtetro.lessthanlover.remote.FollowApi;
import com.ixtetro.lessthanlover.storage2.ShareHelper;
import com.ixtetro.lessthanlover.view.DialogDismissListener;
import com.ixtetro.lessthanlover.view.FragmentListPagerAdapter;
import com.ixtetro.lessthanlover.view.MyViewPager;
import android.animation.AnimatorListenerAdapter;
import com.ixtetro.lover.api.FollowerCountCallback;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for page changes, tab clicks, dialog dismissal and the follower-count
 * reply, so all those callbacks land on this instance's fields.
 */
public class MainPageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, DialogDismissListener, FollowerCountCallback {

    @InjectView(R.id.txt_he)
    TextView txtHe;
    @InjectView(R.id.img_he)
    ImageView imgHE;
    @InjectView(R.id.layout_tab0)
    RelativeLayout layoutTab0;

    @InjectView(R.id.txt_chat)
    TextView txtChat;
    @InjectView(R.id.img_chat)
    ImageView imgChat;
    @InjectView(R.id.layout_tab1)
    RelativeLayout layoutTab1;

    @InjectView(R.id.txt_me)
    TextView txtMe;
    @InjectView(R.id.img_me)
    ImageView imgMe;
    @InjectView(R.id.layout_tab2)
    RelativeLayout layoutTab2;
    @InjectView(R.id.layout_tab)
    LinearLayout layoutTab;
    @InjectView(R.id.vp_container)
    MyViewPager vpContainer;
    @InjectView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @InjectView(R.id.img_publish_task)
    ImageView imgPublishTask;
    @InjectView(R.id.layout_tab3)
    RelativeLayout layoutTab3;
    @InjectView(R.id.img_discovery)
    ImageView imgDiscovery;
    @InjectView(R.id.txt_discovery)
    TextView txtDiscovery;
    @InjectView(R.id.layout_tab4)
    RelativeLayout layoutTab4;
    /**
     * Holds the four fragments in the fixed order built in onCreate; that order defines the page
     * indices used by onClick and selectTab.
     */
    private FragmentListPagerAdapter pagerAdapter;

    /**
     * Inflated in onCreate and attached to the window's decor view rather than the content layout,
     * so it covers the whole window, tab bar included; it starts GONE.
     */
    RelativeLayout overlayLayout;
    TextView overlayText1;
    TextView overlayText2;
    ImageView overlayImage1;
    ImageView overlayImage2;
    /**
     * Shared by the fade-in in the publish click handler and the fade-out in hideOverlay, which
     * blend bgColorFrom and bgColorTo in opposite directions.
     */
    ArgbEvaluator evaluator;
    /**
     * Set when the publish button opens the overlay and cleared by whichever close path runs
     * first, so a tap and a back press do not both hide it.
     */
    boolean overlayShown;
    int bgColorFrom;
    int bgColorTo;
    /**
     * Time of the last back press that only showed the exit toast; starting at 0 makes the first
     * press always just show the toast.
     */
    private long lastBackPressTime = 0L;

    /**
     * Plays the button's return flight as two sets in sequence, starting where the publish click's
     * animation leaves it: root width to the right, two fifths of the root height up, at half
     * scale. Phase one (800 ms) sweeps it left until its right edge sits at the parent's left
     * edge, while it drops to 10 dp above its slot and grows to 0.9. Phase two (400 ms, after a
     * 100 ms delay) settles it back to zero offset and full scale. The overlay image with no
     * background is shown in flight, and the normal look is restored at the end.
     */
    final void showPublishButton() {

        imgPublishTask.setBackgroundResource(0);
        imgPublishTask.setImageResource(R.drawable.publish_overlay);


        // Example: for a 1080×1920 root and a button whose right edge is at 1000 px, x runs from
        // 1080 to -1000 and y runs from -768 to -10 dp in pixels.
        int txFrom = layoutRoot.getWidth();
        int txTo = -imgPublishTask.getRight();

        int tyFrom = -layoutRoot.getHeight() * 2 / 5;
        int tyTo = -ViewUtils.dpToPx(10);

        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.setDuration(800);

        ObjectAnimator oaTx2 = ObjectAnimator.ofFloat(imgPublishTask, "translationX", txFrom, txTo);
        ObjectAnimator oaTy2 = ObjectAnimator.ofFloat(imgPublishTask, "translationY", tyFrom, tyTo);
        Interpolator linearInterpolator = PathInterpolatorCompat.create(0.1f, 1f);
        oaTy2.setInterpolator(linearInterpolator);
        // Ends rotation at 0 from whatever angle the button has now; the publish click's set also
        // ends at 0.
        ObjectAnimator oaRotation2 = ObjectAnimator.ofFloat(imgPublishTask, "rotation", imgPublishTask.getRotation(), 0);
        oaRotation2.setInterpolator(new AccelerateInterpolator());

        animatorSet2.playTogether(oaTx2, oaTy2, ObjectAnimator.ofFloat(imgPublishTask, "scaleX", 0.5f, 0.9f),
                ObjectAnimator.ofFloat(imgPublishTask, "scaleY", 0.5f, 0.9f), oaRotation2);

        // Flipping rotationY to 180 mirrors the image during the leftward sweep; phase two's own
        // start listener sets it back to 0.
        animatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                imgPublishTask.setRotationY(180);
            }
        });


        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.setDuration(400);
        animatorSet1.setInterpolator(new DecelerateInterpolator());
        animatorSet1.playTogether(ObjectAnimator.ofFloat(imgPublishTask, "translationX", txTo, 0),
                ObjectAnimator.ofFloat(imgPublishTask, "translationY", tyTo, 0),
                ObjectAnimator.ofFloat(imgPublishTask, "rotationX", 30, 0),
                ObjectAnimator.ofFloat(imgPublishTask, "scaleX", 0.9f, 1),
                ObjectAnimator.ofFloat(imgPublishTask, "scaleY", 0.9f, 1));
        animatorSet1.setStartDelay(100);
        animatorSet1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                imgPublishTask.setRotationY(0);
            }
        });


        AnimatorSet finalSet = new AnimatorSet();
        // Phase two starts only after phase one ends. The end listener on the combined set
        // restores the normal image and the list_item_selector background only once both phases
        // are done.
        finalSet.playSequentially(animatorSet2, animatorSet1);
        finalSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                imgPublishTask.setImageResource(R.drawable.publish);
                imgPublishTask.setBackgroundResource(R.drawable.list_item_selector);
            }
        });
        finalSet.start();

    }

    /**
     * Resets all four tab labels and icons to the grey unselected look, then highlights the one
     * matching the page index; an index outside 0–3 leaves every tab grey. Indices follow the
     * fragment order in onCreate: 0 FragmentHe, 1 ChatListFragment, 2 FragmentDiscovery, 3
     * FragmentMe.
     */
    private void selectTab(int position) {


        txtHe.setTextColor(getResources().getColor(R.color.dark_gray));
        imgHE.setImageResource(R.drawable.tab_li);

        txtChat.setTextColor(getResources().getColor(R.color.dark_gray));
        imgChat.setImageResource(R.drawable.tab_chat);

        txtMe.setTextColor(getResources().getColor(R.color.dark_gray));
        imgMe.setImageResource(R.drawable.tab_me);

        txtDiscovery.setTextColor(getResources().getColor(R.color.dark_gray));
        imgDiscovery.setImageResource(R.drawable.tab_dis);

        if (position == 0) {
            txtHe.setTextColor(getResources().getColor(R.color.txt_common_color));
            imgHE.setImageResource(R.drawable.tab_li_select);
        }
        if (position == 1) {
            txtChat.setTextColor(getResources().getColor(R.color.txt_common_color));
            imgChat.setImageResource(R.drawable.tab_chat_select);

        }

        if (position == 2) {
            txtDiscovery.setTextColor(getResources().getColor(R.color.txt_common_color));
            imgDiscovery.setImageResource(R.drawable.tab_dis_select);
        }

        if (position == 3) {
            txtMe.setTextColor(getResources().getColor(R.color.txt_common_color));
            imgMe.setImageResource(R.drawable.tab_me_select);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered to the ShareHelper singleton, whatever the request
        // code.
        ShareHelper.getInstance().shareResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // Back first closes the overlay, the same way a tap on it does. Both checks are needed:
        // after onPause hides the overlay, overlayShown can still be true, and this branch is then
        // skipped.
        if (overlayLayout.getVisibility() == View.VISIBLE && overlayShown) {
            overlayShown = false;
            hideOverlay();
            showPublishButton();
            return;
        }

        // A second press within two seconds leaves the activity
        long curTime = System.currentTimeMillis();
        // Example: a press at 10000 ms with the stored time 0 shows the toast and stores 10000. A
        // press at 11500 is only 1500 ms later, so it falls through to super and leaves.
        if (curTime - lastBackPressTime >= 2000) {
            Toast.makeText(getApplicationContext(), R.string.toast_app_exit, Toast.LENGTH_SHORT).show();
            lastBackPressTime = curTime;
            return;
        }

        super.onBackPressed();
    }

    /**
     * The four pager tabs switch pages, which fires onPageSelected and so selectTab. The fifth tab
     * opens LoveConfessionsActivity without touching the pager.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layout_tab0) {
            vpContainer.setCurrentItem(0);
        }

        if (view.getId() == R.id.layout_tab1) {
            vpContainer.setCurrentItem(1);
        }

        if (view.getId() == R.id.layout_tab2) {
            vpContainer.setCurrentItem(2);
        }

        if (view.getId() == R.id.layout_tab3) {
            vpContainer.setCurrentItem(3);
        }

        if (view.getId() == R.id.layout_tab4) {
            startActivity(new Intent(MainPageActivity.this, LoveConfessionsActivity.class));
        }
    }

    @Override
    public void onPageScrollStateChanged(int pos) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * This is the only page callback used; it keeps the tab highlight in step with the pager for
     * both swipes and tab clicks.
     */
    @Override
    public void onPageSelected(int arg0) {
        selectTab(arg0);
    }

    /**
     * Order matters: the layout must be set before ButterKnife.inject, and injection must come
     * before anything touches the tab or button fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);


        ButterKnife.inject(this);

        // Inflated with no parent, then added straight to the decor view so it draws above both
        // the content and the tab bar.
        overlayLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.publish_overlay, null);
        ((ViewGroup) getWindow().getDecorView()).addView(overlayLayout);
        overlayText1 = (TextView) overlayLayout.findViewById(R.id.text1);
        overlayText2 = (TextView) overlayLayout.findViewById(R.id.text2);
        overlayImage1 = (ImageView) overlayLayout.findViewById(R.id.img1);
        overlayImage2 = (ImageView) overlayLayout.findViewById(R.id.img2);

        // addView gave the overlay default layout params, which are then widened here to 833 dp
        // converted to pixels.
        ViewGroup.LayoutParams params = overlayLayout.getLayoutParams();
        params.width = MiscUtils.fromDPToPix(this,833);
        overlayLayout.setLayoutParams(params);

        overlayLayout.setVisibility(View.GONE);

        // Red start and final colour of the overlay's fade-in; hideOverlay blends them in reverse.
        bgColorFrom = getResources().getColor(R.color.overlay_bg_color_red);
        bgColorTo = getResources().getColor(R.color.overlay_bg_color);
        evaluator = new ArgbEvaluator();

        List<Fragment> fragmentList = new ArrayList<Fragment>();

        FragmentHe fragmentFavor = new FragmentHe();
        fragmentList.add(fragmentFavor);
        fragmentList.add(new ChatListFragment());
        fragmentList.add(new FragmentDiscovery());
        fragmentList.add(new FragmentMe());

        pagerAdapter = new FragmentListPagerAdapter(this.getSupportFragmentManager(), fragmentList);
        vpContainer.setAdapter(pagerAdapter);
        vpContainer.addOnPageChangeListener(this);

        layoutTab0.setOnClickListener(this);
        layoutTab1.setOnClickListener(this);
        layoutTab2.setOnClickListener(this);
        layoutTab3.setOnClickListener(this);
        layoutTab4.setOnClickListener(this);

        // The pager starts on page 0, so the first tab is highlighted by hand.
        selectTab(0);

        UmengUpdateAgent.silentUpdate(this);
        // Registration makes onEventMainThread receive posted Event objects until onDestroy
        // unregisters this activity.
        EventBus.getDefault().register(this);

        // Sends the button up and out to the right over 800 ms, shrinking it to half size and
        // tilting it on both axes, ending exactly where showPublishButton starts. In parallel it
        // reveals the overlay.
        imgPublishTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AnimatorSet animatorSet3 = new AnimatorSet();
                animatorSet3.setDuration(800);

                imgPublishTask.setBackgroundResource(0);
                imgPublishTask.setImageResource(R.drawable.publish_overlay);

                ObjectAnimator oaTx2 = ObjectAnimator.ofFloat(imgPublishTask, "translationX", 0, layoutRoot.getWidth());
                // With a 1920 px tall root this is -3840 / 5 = -768 px, the same value
                // showPublishButton uses as its start.
                ObjectAnimator oaTy2 = ObjectAnimator.ofFloat(imgPublishTask, "translationY", 0, -layoutRoot.getHeight() * 2 / 5);
                Interpolator linearInterpolator = PathInterpolatorCompat.create(0.7f, 1f);
                oaTy2.setInterpolator(linearInterpolator);
                ObjectAnimator oaRotation2 = ObjectAnimator.ofFloat(imgPublishTask, "rotation", -45, 0);
                oaRotation2.setInterpolator(new DecelerateInterpolator());

                ObjectAnimator oaRotationX = ObjectAnimator.ofFloat(imgPublishTask, "rotationX", 0, 60);
                oaRotationX.setInterpolator(new DecelerateInterpolator());

                animatorSet3.playTogether(oaTx2, oaTy2, oaRotationX, ObjectAnimator.ofFloat(imgPublishTask, "scaleX", 1, 0.5f),
                        ObjectAnimator.ofFloat(imgPublishTask, "scaleY", 1, 0.5f), oaRotation2);

                animatorSet3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                });

                animatorSet3.start();


                // The overlay first shows overlay_bg_color_initial. After a 200 ms delay the
                // animator's 0→1 fraction feeds the ArgbEvaluator, blending bgColorFrom into
                // bgColorTo over 600 ms.
                overlayLayout.setBackgroundColor(getResources().getColor(R.color.overlay_bg_color_initial));
                overlayLayout.setVisibility(View.VISIBLE);

                overlayShown = true;

                ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
                anim.setDuration(600);
                anim.setStartDelay(200);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Integer color = (Integer) evaluator.evaluate(((Float) animation.getAnimatedValue()).floatValue(), bgColorFrom, bgColorTo);
                        overlayLayout.setBackgroundColor(color);
                    }
                });
                anim.start();

                // Both texts share one Animation instance, so they scale in together.
                Animation animText = AnimationUtils.loadAnimation(MainPageActivity.this, R.anim.scale_down_show);
                animText.setDuration(600);
                overlayText1.startAnimation(animText);
                overlayText2.startAnimation(animText);

                // The two images drift linearly over 50 s and 100 s, overriding whatever durations
                // the animation resources set.
                Animation img2 = AnimationUtils.loadAnimation(MainPageActivity.this, R.anim.overlay_image2);
                img2.setDuration(50000);
                img2.setInterpolator(new LinearInterpolator());
                overlayImage2.startAnimation(img2);

                Animation img1 = AnimationUtils.loadAnimation(MainPageActivity.this, R.anim.overlay_image1);
                img1.setDuration(100000);
                img1.setInterpolator(new LinearInterpolator());
                overlayImage1.startAnimation(img1);

            }
        });

        // A tap on the overlay background closes it the same way the back key does.
        overlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overlayShown) {
                    overlayShown = false;
                    hideOverlay();
                    showPublishButton();
                }
            }
        });

        // Choosing a publish type hides the overlay at once, with no fade, and passes the enum
        // ordinal as the PublishType extra. The button comes back through onResume's delayed
        // showPublishButton when the user returns.
        overlayText1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                {
                    overlayLayout.setVisibility(View.GONE);
                    Intent intent = new Intent().setClass(MainPageActivity.this, PublishActivity.class);
                    intent.putExtra("PublishType", PublishActivity.PublishType.Mood.ordinal());
                    startActivity(intent);
                }
            }
        });

        // Same as the Mood choice, but with the TASK type.
        overlayText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    overlayLayout.setVisibility(View.GONE);
                    Intent intent = new Intent().setClass(MainPageActivity.this, PublishActivity.class);
                    intent.putExtra("PublishType", PublishActivity.PublishType.TASK.ordinal());
                    startActivity(intent);
                }
            }
        });

        // The location lookup runs on its own thread so that getLocationInfo does not hold up
        // onCreate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LocationService locService =LocationService.getLocManager(MainPageActivity.this);
                locService.getLocationInfo();
            }
        }).start();

        // The reply arrives in onGetFollowerCount through this activity's FollowerCountCallback.
        FollowApi.getMyFollowerCount(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reverses the fade, blending bgColorTo back to bgColorFrom over 600 ms, and sets the overlay
     * GONE on the frame whose animated value equals 1. The texts shrink out with scale_get_small.
     * It does not change overlayShown, so its callers clear that flag first.
     */
    final void hideOverlay() {
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        anim.setDuration(600);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer color = (Integer) evaluator.evaluate(((Float) animation.getAnimatedValue()).floatValue(), bgColorTo, bgColorFrom);
                Log.e("dev", "color:" + color + " ,value:" + ((Float) animation.getAnimatedValue()).floatValue());
                overlayLayout.setBackgroundColor(color);
                if (((Float) animation.getAnimatedValue()).floatValue() == 1) {
                    overlayLayout.setVisibility(View.GONE);
                }
            }
        });
        anim.start();

        Animation animText = AnimationUtils.loadAnimation(MainPageActivity.this, R.anim.scale_get_small);
        animText.setDuration(600);

        overlayText1.startAnimation(animText);
        overlayText2.startAnimation(animText);
    }

    @Override
    public void onDialogDismiss() {
        // Replays the button's return flight when a dialog reports that it has closed.
        showPublishButton();
    }

    @Override
    public void onPause() {
        // Hiding both here means the overlay is closed when the user comes back, and the button
        // stays invisible until onResume's delayed runnable brings it back.
        overlayLayout.setVisibility(View.GONE);
        imgPublishTask.setVisibility(View.GONE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler posts to the main thread; 200 ms after resume it replays the return flight,
        // which reads layoutRoot's size and the button's position at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showPublishButton();
                imgPublishTask.setVisibility(View.VISIBLE);
            }
        }, 200);
    }


    public void onEventMainThread(Event event) {
        // Only id 300 is handled. It opens LoginActivity and finishes this activity, so back does
        // not return here.
        if (event.getId() == 300) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /** The Me tab shows how many people follow the user. */
    @Override
    public void onGetFollowerCount(int errCode, int count) {
        // A non-zero errCode leaves the count view untouched, and a zero count hides it.
        // findViewById searches the whole content view, so the view is found wherever the layout
        // places it.
        if (errCode == 0) {
            TextView fans = (TextView) findViewById(R.id.txt_fans_count);
            fans.setText(String.valueOf(count));
            fans.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
