/*
 * Shows a swipeable preview of photos passed in as JSON intent extras and, in select mode, lets
 * the user tick photos into a selection capped at PhotoSelectActivity.maxImgNum. onCreate parses
 * the extras and builds one ImageViewFragment per file or URI for the pager. It then adds
 * page-change and checkbox listeners that share the position field and the selectedFiles list.
 * updateFinishButton keeps the finish button's label and enabled state in step with that list. The
 * selection is sent out in Event objects: id 201 with the purpose when finish is tapped, and id
 * 200 from onPause whenever select mode is on.
 */
package com.ixtetro.lessthanlover;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.fragment.ImageViewFragment;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.view.FragmentListPagerAdapter2;
import com.ixtetro.lessthanlover.view.PhotoViewPager;
import com.ixtetro.lessthanlover.view.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相片预览
 *
 */
@SuppressLint("NewApi")
public class PhotoPreviewActivity extends FragmentActivity {

    @InjectView(R.id.vp_container)
    PhotoViewPager vpContainer;
    @InjectView(R.id.but_finish)
    Button butFinish;
    @InjectView(R.id.text_index)
    TextView txtIndex;
    @InjectView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @InjectView(R.id.check_select)
    CheckBox checkSelect;
    @InjectView(R.id.layout_select)
    RelativeLayout layoutSelect;
    @InjectView(R.id.layout_root)
    RelativeLayout layoutRoot;

    List<File> photoFiles = new ArrayList<File>();//相片图像集合
    /**
     * String sources used when the PhotoUris extra is given; that path keeps no selection of its
     * own.
     */
    List<String> photoUris = new ArrayList<String>();
    List<File> selectedFiles = new ArrayList<File>();//已选择的相片集合
    private boolean selectMode = true;  //预览模式  true-选择模式，false-查看模式
    /**
     * The page listener writes it and the checkbox listener reads it, so a tick applies to the
     * page on screen.
     */
    int position; //当前选中的相片索引
    FragmentListPagerAdapter2 pagerAdapter;

    String purpose;  //相片预览的目的（用于选择相片预览辨别）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        ButterKnife.inject(PhotoPreviewActivity.this);

        // Missing extras fall back to select mode and the first page, and each list parse is
        // skipped when MiscUtils.IsEmptyString reports its extra empty, so the empty lists
        // declared above stay in place.
        selectMode = getIntent().getBooleanExtra("Select", true);
        purpose = getIntent().getStringExtra("Purpose");
        String oldNumSelected = getIntent().getStringExtra("PhotoFiles");
        String oldNumSelected1 = getIntent().getStringExtra("PhotoUris");
        String selecteds = getIntent().getStringExtra("SelectFiles");
        position = getIntent().getIntExtra("Position", 0);

        if (!selectMode) {//图片预览模式
            butFinish.setVisibility(View.GONE);
            layoutSelect.setVisibility(View.GONE);

        }

        if (!MiscUtils.IsEmptyString(oldNumSelected))
            photoFiles = JSON.parseArray(oldNumSelected, File.class);
        if (!MiscUtils.IsEmptyString(oldNumSelected1)) {
            photoUris = JSON.parseArray(oldNumSelected1, String.class);
        }
        if (!MiscUtils.IsEmptyString(selecteds))
            selectedFiles = JSON.parseArray(selecteds, File.class);

        // Starts disabled, and only the file branch calls updateFinishButton, so with URIs alone
        // the button stays disabled.
        butFinish.setEnabled(false);

        if (photoFiles != null && photoFiles.size() > 0) {//图片选择模式

            List<ImageViewFragment> fragments = new ArrayList<ImageViewFragment>();//对应相片图像集合
            for (File f : photoFiles) {
                fragments.add((ImageViewFragment) ImageViewFragment.newInstance(f));
            }
            pagerAdapter = new FragmentListPagerAdapter2(getSupportFragmentManager(), fragments, position);
            vpContainer.setAdapter(pagerAdapter);
            vpContainer.setCurrentItem(position);
            // The index is shown counting from one: position 2 of 5 photos reads "3/5".
            txtIndex.setText((position + 1) + "/" + photoFiles.size());

            // contains relies on File.equals, which compares path names, so files rebuilt from
            // JSON match the selected ones by path. The box is set before the listener below is
            // attached, so this first state adds nothing to the selection.
            if (selectedFiles != null && selectedFiles.contains(photoFiles.get(position))) {//判断是否已选择
                checkSelect.setChecked(true);
            } else {
                checkSelect.setChecked(false);
            }
            updateFinishButton();

            butFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The 201 event carries the selection and purpose. Finishing also leads to
                    // onPause, which then sends event 200 with the same list.
                    finish();
                    Event event = new Event();
                    event.setId(201);
                    event.setObject(selectedFiles);
                    event.setPurpose(purpose);
                    event.send();
                }
            });

            //相片切换断
            vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageSelected(int arg0) {
                    position = arg0;

                    // Tells the adapter which page is now current, matching the position passed to
                    // it when it was built.
                    pagerAdapter.setSelect(arg0);
                    txtIndex.setText((position + 1) + "/" + photoFiles.size());

                    // setChecked fires the checkbox listener only when the state changes.
                    // Re-checking a file that is already selected adds nothing, and unchecking
                    // removes a file that is not in the list, so the selection stays the same.
                    if (selectedFiles != null && selectedFiles.contains(photoFiles.get(arg0))) {//判断是否已选择
                        checkSelect.setChecked(true);
                    } else {
                        checkSelect.setChecked(false);
                    }
                }

            });

            //相片选中check监听
            checkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (!selectedFiles.contains(photoFiles.get(position))) {//之前未选中，加入已选相片集合
                            // Cap check: with a limit of 9 and 9 already chosen, the tick is
                            // refused and undone. That setChecked(false) runs this listener again,
                            // and its remove finds nothing to drop.
                            if (selectedFiles.size() < PhotoSelectActivity.maxImgNum) {
                                selectedFiles.add(photoFiles.get(position));
                            } else {
                                ToastUtil.Show("不能选择更多了");
                                checkSelect.setChecked(false);
                            }
                        }
                    } else {
                        // Unticking removes the current photo by path, and then the finish button
                        // is refreshed like after any change.
                        selectedFiles.remove(photoFiles.get(position));
                    }
                    updateFinishButton();
                }
            });

        }

        // When both lists are non-empty this branch runs second, so its adapter and index text are
        // the ones left on the pager.
        if (photoUris != null && photoUris.size() > 0) {
            List<ImageViewFragment> fragments = new ArrayList<ImageViewFragment>();//对应相片图像集合
            for (String f : photoUris) {
                fragments.add((ImageViewFragment) ImageViewFragment.newInstance(f));
            }
            pagerAdapter = new FragmentListPagerAdapter2(getSupportFragmentManager(), fragments, position);
            vpContainer.setAdapter(pagerAdapter);
            vpContainer.setCurrentItem(position);
            txtIndex.setText((position + 1) + "/" + photoUris.size());
            //相片切换断
            vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageSelected(int arg0) {
                    position = arg0;
                    // Same one-based index as above, counted over photoUris, with no checkbox
                    // state to sync.
                    txtIndex.setText((position + 1) + "/" + photoUris.size());
                    pagerAdapter.setSelect(arg0);
                }

            });
        }


    }

    /**
     * With nothing selected it shows the plain label and is disabled; otherwise the label is
     * formatted with the count and the cap, for example 3 and maxImgNum, and the button is
     * enabled.
     */
    void updateFinishButton() {// 更新完成按钮文字
        if (selectedFiles == null || selectedFiles.size() == 0) {
            butFinish.setText(R.string.activity_photo_select_finish);
            butFinish.setEnabled(false);
        } else {
            butFinish.setText(getString(R.string.activity_photo_select_finish_num, selectedFiles.size(), PhotoSelectActivity.maxImgNum));
            butFinish.setEnabled(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause also runs when another screen covers this one, so event 200 can be sent several
        // times, each time with the current selection.
        if (selectMode) {//选择模式下在退出时发送已选择文件
            Event event = new Event();
            event.setId(200);
            event.setObject(selectedFiles);
            event.send();
        }

    }
}
