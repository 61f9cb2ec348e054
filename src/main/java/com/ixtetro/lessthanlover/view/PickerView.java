/*
 * Draws a vertical wheel picker: the entry at selectedIndex in displayList is drawn centred and
 * largest, neighbours shrink and fade with distance, and dragging rotates displayList so the
 * centre slot's index stays fixed while entries wrap around. Touch moves accumulate in
 * scrollOffset; on release a PickerTimerTask is scheduled on the Timer every 10 ms, and the
 * Handler eases the offset back to zero and then reports the centred string through
 * OnSelectListener. Text sizes come from onMeasure, so nothing is drawn before the first measure.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 自定义轮询选择器
 */
public class PickerView extends View {

    /**
     * 滚动的线程
     */
    PickerTimerTask scrollTask;
    /**
     * Entries in caller order; displayList holds the same entries rotated, and getSelectIndex maps
     * back through this list.
     */
    private List<String> dataList = new ArrayList<String>();
    /**
     * Placeholder sizes until onMeasure derives them from the view height.
     */
    private float maxTextSize = 40;
    private float minTextSize = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;
    private int textColor = 0x333333;
    /**
     * 观察滚动的轨迹
     */
    float scrollOffset = 0.0f;
    private OnSelectListener onSelectListener;
    private int viewWidth, viewHeight;

    /**
     * Index into displayList, not dataList, of the centred entry; after setData or setSelected it
     * equals size/2.
     */
    private int selectedIndex;
    /**
     * 是否已经测量完成
     */
    private boolean measured = false;

    private List<String> displayList;

    private Paint textPaint;

    private Timer timer;

    /**
     * Bound to the Looper of the thread that constructs the view, so each message is handled there
     * whichever thread sends it.
     */
    Handler handler = new Handler()
    {
        public final void handleMessage(Message msg)
        {
            if (Math.abs(scrollOffset) < 2.0F)
            {
                PickerView.this.scrollOffset = 0.0F;
                // A message arriving after the task was cancelled still zeroes the offset but
                // reports no selection again.
                if (scrollTask != null)
                {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else
            {
                // Steps 2 px toward zero, since offset/|offset| is the sign; for example 7 becomes
                // 5, 3, 1, and the branch above then snaps it to 0.
                PickerView.this.scrollOffset = (PickerView.this.scrollOffset - PickerView.this.scrollOffset / Math.abs(PickerView.this.scrollOffset) * 2.0F);
            }
            PickerView.this.invalidate();
        }
    };
    private float lastTouchY;

    public PickerView(Context context) {
        super(context);
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    final void notifySelected()
    {
        // An empty list reports nothing; otherwise selectedIndex must lie within displayList.
        if (this.onSelectListener != null && !displayList.isEmpty())
            this.onSelectListener.onSelect(displayList.get(selectedIndex));
    }

    private static float computeScale(float range, float offset)
    {
        // Falls off with the square of distance; with range 100, offset 50 gives 0.75, and any
        // offset of 100 or more is clamped to 0.
        float f = (float)(1.0D - Math.pow(offset / range, 2.0D));
        if (f < 0.0F)
            f = 0.0F;
        return f;
    }

    /**
     * 绘制每一个项目，包括获得缩放比例，字体的大小，字体的透明度，项目的Y平移量
     * @param canvas
     * @param index
     * @param direction
     */
    private void drawItem(Canvas canvas, int index, int direction) {

        // Distance of this entry from the centre: index steps of 2.8*minTextSize, shifted by the
        // drag offset in the entry's direction.
        float currentTranslateY = 2.8f * minTextSize * index + direction // 这个scrollOffset为滚动的总偏移量
                * scrollOffset;
        // 计算缩放比例
        float scale = computeScale(viewHeight / 4f, currentTranslateY);
        // 计算当前字体的大小
        float currentTextSize = minTextSize + (maxTextSize - minTextSize) * scale;
        textPaint.setTextSize(currentTextSize);
        // 计算当前字体的透明度
        float alpha = (maxAlpha - minAlpha) * scale + minAlpha;
        textPaint.setAlpha((int) alpha); // 设置字体的透明度
        // 计算当前字体的Y平移量
        currentTranslateY = (float) ((float) (currentTranslateY * direction + viewHeight / 2.0) - (textPaint
                .getFontMetricsInt().bottom / 2.0 + textPaint.getFontMetricsInt().top / 2.0));
        if (displayList.size() > 0)
        {
            // Draws the entry index steps from the centre in the given direction; the y was turned
            // back into a signed offset from mid-height and shifted by half the font's bottom plus
            // top so the glyphs' middle sits on that line.
            canvas.drawText(displayList.get(selectedIndex + direction * index), (float) (viewWidth / 2.0),
                    currentTranslateY, textPaint);
        }
    }

    /**
     * Every entry moves one index down, so the entry below the centre slides into selectedIndex
     * and the first entry wraps to the end.
     */
    private void moveFirstToEnd() {
        String first = displayList.get(0);
        displayList.remove(0);
        displayList.add(first);
    }

    /**
     * Every entry moves one index up, so the entry above the centre slides into selectedIndex and
     * the last entry wraps to the front.
     */
    private void moveLastToFront() {
        String last = displayList.get(displayList.size() - 1);
        displayList.remove(displayList.size() - 1);
        displayList.add(0, last);
    }

    private void init() {
        timer = new Timer();
        displayList = new ArrayList<String>();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
    }

    public int getSelectIndex() {
        // indexOf returns the first match, so duplicate strings map to the earliest position; with
        // an empty list, get throws.
        return dataList.indexOf(displayList.get(selectedIndex));
    }

    public String getSelectStr() {
        String select = null ;
        try{
            // An empty list or out-of-range index is caught, and null is returned instead.
            select = displayList.get(selectedIndex);
        }catch (Exception e){

        }
        return select;
    }

    public int getmCurrentSelected() {
        return selectedIndex;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cancels the Timer, and a cancelled Timer can't schedule again, so
        // reattaching needs a fresh one.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!measured) {
            // 在这里再获取视图的大小的话，getHeight()返回的是0，所以获取视图大小的工作以及在onMeasure()方法中完成
            return;
        }
        // 设置当中项目的字体大小，字体透明度，以及Y轴偏移量
        // 获得当前文字缩放比例
        float scale = computeScale(viewHeight / 4f, scrollOffset);
        // 获得当前文字的大小
        float currentTextSize = minTextSize + (maxTextSize - minTextSize) * scale;
        textPaint.setTextSize(currentTextSize);
        // 获得当前文字的透明度
        float alpha = (maxAlpha - minAlpha) * scale + minAlpha;
        textPaint.setAlpha((int) alpha);
        // 获得当前y轴坐标偏移量scrollOffset是偏移的总量
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        y = (float) (y - (textPaint.getFontMetricsInt().bottom / 2.0 +

                textPaint.getFontMetricsInt().top / 2.0));
        if (displayList.size() > 0) {
            canvas.drawText(displayList.get(selectedIndex), (float) (viewWidth / 2.0), y, textPaint);
        }
        // 设置完当中项目的缩放等属性之后，使用drawItem()方法用于设置上下项目的缩放属性
        // 从中心开始分别向前向后画文字
        for (int i = 1; selectedIndex - i >= 0; i++)
            drawItem(canvas, i, -1);
        // Neighbours are drawn only as far as the list reaches on each side; drawing never wraps,
        // only the rotation in onTouchEvent does.
        for (int i = 1; selectedIndex + i < displayList.size(); i++)
            drawItem(canvas, i, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes follow the height: at 400 px the centre text is 100, the others 50, and the row
        // step 2.8*50 is 140 px.
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // 这里视图的大小不固定，设置选中文字的大小为视图高度的1/4
        maxTextSize = viewHeight / 4.0f;
        // 最小字体为最大字体的一半
        minTextSize = maxTextSize / 2f;
        // 标记已测量完成
        measured = true;
        // 重绘
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            if(scrollTask != null){
                scrollTask.cancel();
                scrollTask = null;
            }
            lastTouchY = event.getY();
            break;
            case MotionEvent.ACTION_MOVE:
            scrollOffset += event.getY() - lastTouchY;
            // With a 140 px step, passing 70 px rotates once and subtracts a whole step, so 80
            // becomes -60; at most one rotation happens per move event.
            final double halfStep = minTextSize * 2.8f / 2.0F;
            if (displayList.isEmpty())
            {
                // Nothing to rotate.
            }
            else
            if (scrollOffset > halfStep)
            {
                // Dragging down brings the entry above the centre into the centre slot.
                moveLastToFront();
                scrollOffset -= minTextSize * 2.8f;
            }
            else
            if (scrollOffset < -2.8f * minTextSize / 2.0F)
            {
                moveFirstToEnd();
                scrollOffset += minTextSize * 2.8f;
            }
            lastTouchY = event.getY();
            invalidate();
            break;
            case MotionEvent.ACTION_UP:
            // A release with no offset starts no settle animation.
            if (Math.abs(scrollOffset) < 0.0001D)
                scrollOffset = 0.0F;
            else{
                if(scrollTask != null){
                    scrollTask.cancel();
                    scrollTask = null;
                }
                scrollTask = new PickerTimerTask(this,handler);
                // Any earlier task is cancelled first so only one settle runs; it starts now and
                // repeats every 10 ms.
                timer.schedule(scrollTask, 0L, 10L);
            }
            break;
        }
        // Consumes every event so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * 设置数据
     * @param list
     */
    public void setData(List<String> list) {
        displayList = new ArrayList<String>();
        // Five entries put the centre at index 2, and four entries do too; both lists get their
        // own copies, and no selection is reported.
        selectedIndex = (list.size() / 2);
        dataList.clear();
        for (String str : list) {
            dataList.add(str);
            displayList.add(str);
        }
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setSelected(int index) {
        selectedIndex = index;
        // Rotates until the chosen entry sits at size/2; with 5 entries and index 4, move is -2,
        // so two left rotations bring it to index 2.
        int move = displayList.size() / 2 - index;
        if (move < 0) {
            for (int i = 0; i < -move; i++) {
                moveFirstToEnd();
                selectedIndex--;
            }
        } else if (move > 0) {
            for (int i = 0; i < move; i++) {
                moveLastToFront();
                selectedIndex++;
            }
        }
        invalidate();
        notifySelected();
    }

    public void setSelected(String selected) {
        for (int i = 0; i < displayList.size(); i++) {
            // The first equal entry wins; with no match the selection stays unchanged and the
            // current centre is reported anyway.
            if (displayList.get(i).equals(selected)) {
                setSelected(i);
                return;
            }
        }
        notifySelected();
    }
}
