/*
 * A FrameLayout board that places one clickable star view per ReadableStar on a grid of square
 * cells, each starWidth pixels wide. A star without a position gets a random free cell, which is
 * recorded in historyPosition and stored on the star. setStarArrayList seeds that history with the
 * stars' saved positions. The cell maths divides the frame size by starWidth, so setStarWidth,
 * setFrameWidth and setFrameHeight must be called before addStar places a new star. Tapping a star
 * opens ConfessionDetailActivity with the star serialised to JSON.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.ConfessionDetailActivity;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.bean.BoardPosition;
import com.ixtetro.lessthanlover.bean.ReadableStar;

import java.util.ArrayList;

public class DynamicFrameLayout extends FrameLayout {

    int starWidth = 0;
    /**
     * Cells already taken, compared by BoardPosition equality when a new cell is drawn; null until
     * the first star is placed or a list is set.
     */
    ArrayList<BoardPosition> historyPosition;
    int frameWidth;
    int frameHeight;
    ArrayList<ReadableStar> stars;
    Context context;

    public DynamicFrameLayout(Context context) {
        super(context);
        this.context = context;
    }

    public DynamicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 在画板上添加一个桃心
     *
     * @param star
     */
    public void addStar(final ReadableStar star) {
        BoardPosition position = star.getPosition();

        // A star that already has a position keeps it unchanged, so reloaded stars stay where they
        // were.
        if (position == null) {
            if (historyPosition == null || historyPosition.size() == 0) {
                position = new BoardPosition();
                // Example: a 440x220 frame with starWidth 44 gives 10 columns and 5 rows, 50
                // cells.
                int totalXPositions = frameWidth / starWidth;
                int totalYPositions = frameHeight / starWidth;

                int px = (int) (totalXPositions * Math.random());
                int py = (int) (totalYPositions * Math.random());

                // num identifies the cell (a product of the indices would give 1x2 and 2x1 the same num).
                int num = px * (totalYPositions + 1) + py;

                // With 5 rows, cell (2, 3) gets num 2 * 6 + 3 = 15, and its margins become 88 and
                // 132 pixels.
                position.setNum(num);
                position.setPosition_x(px * starWidth);
                position.setPosition_y(py * starWidth);

                if (historyPosition == null) {
                    historyPosition = new ArrayList<>();
                }
                historyPosition.add(position);
            } else {
                boolean gotPosition = false;

                // Redraws until an unused cell turns up; each miss simply loops again.
                while (!gotPosition) {
                    BoardPosition tempPosition = new BoardPosition();
                    int totalXPositions = frameWidth / starWidth;
                    int totalYPositions = frameHeight / starWidth;
                    // Once history holds as many entries as the grid has cells, a taken cell is
                    // reused.
                    if (historyPosition.size() < totalXPositions * totalYPositions) {//还有未填补的位置
                        // Later cells are drawn from 0 to total-1 on each axis.
                        int px = (int) (totalXPositions * Math.random());
                        int py = (int) (totalYPositions * Math.random());

                        int num = px * (totalYPositions + 1) + py;

                        tempPosition.setNum(num);
                        // indexOf uses BoardPosition's equals on a temp that holds only num;
                        // coordinates are filled in only once the cell is known to be free.
                        if (historyPosition.indexOf(tempPosition) < 0) {//如果从未被填充
                            tempPosition.setPosition_x(px * starWidth);
                            tempPosition.setPosition_y(py * starWidth);
                            historyPosition.add(tempPosition);
                            gotPosition = true;
                            position = tempPosition;
                        }
                    } else {
                        // board full: the star shares a taken cell
                        position = historyPosition.get((int) (historyPosition.size() * Math.random()));
                        gotPosition = true;
                    }
                }
            }

            // Stored on the star, so the JSON sent on click carries the chosen cell.
            star.setPosition(position);
        }

        View view = new View(context);
        LayoutParams lps;
        // Read stars get a static background at 90% of the cell (44 becomes 39); unread ones fill
        // the cell and run the xml_animation frames.
        if (star.isRead()) {
            lps = new LayoutParams((int) (starWidth * 0.9), (int) (starWidth * 0.9));
            view.setBackgroundResource(R.drawable.icaiwei_star_bg);
        } else {
            lps = new LayoutParams(starWidth, starWidth);
            view.setBackgroundResource(R.drawable.xml_animation);
            // getBackground returns the drawable just set, and it animates only once started.
            AnimationDrawable frameAnimation = (AnimationDrawable) view.getBackground();
            frameAnimation.start();
        }

        lps.topMargin = position.getPosition_y();
        lps.leftMargin = position.getPosition_x();
        view.setLayoutParams(lps);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ConfessionDetailActivity.class);
                // The detail screen receives the star as JSON in the intent_param_confession
                // extra.
                String json = JSON.toJSONString(star);
                intent.putExtra("intent_param_confession", json);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                context.startActivity(intent);
            }
        });

        addView(view);
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getStarWidth() {
        return starWidth;
    }

    public void setStarWidth(int starWidth) {
        // Stores the cell size 10% larger than the value passed, truncated: 40 becomes 44 and 45
        // becomes 49.
        this.starWidth = (int) (starWidth * 1.1);
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public void setStarArrayList(ArrayList<ReadableStar> stars) {
        this.stars = stars;
        // A null or empty list leaves the existing history as it is; otherwise history is rebuilt
        // from the stars that already have positions.
        if (stars != null && stars.size() > 0) {
            historyPosition = new ArrayList<>();
            for (ReadableStar star : stars) {
                if (star.getPosition() != null) {
                    historyPosition.add(star.getPosition());
                }
            }
        }
    }

    public ArrayList<BoardPosition> getHistoryPosition() {
        return historyPosition;
    }

    public void setHistoryPosition(ArrayList<BoardPosition> historyPosition) {
        this.historyPosition = historyPosition;
    }

}
