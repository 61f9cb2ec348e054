// Stands in for CircleIndicator (pers.medusa): a row of dots, one per page of a ViewPager, the current
// page's dot opaque.
package pers.medusa.circleindicator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CircleIndicator extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** Dot radius; dots are 4 radii apart. */
	private final float radius = 4 * getResources().getDisplayMetrics().density;
	private ViewPager pager;

	public CircleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFFFFFFFF);
	}

	public void setViewPager(ViewPager viewPager) {
		pager = viewPager;
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				invalidate();
			}
		});
		requestLayout();
	}

	private int count() {
		return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize((int) (count() * 4 * radius), widthMeasureSpec),
				resolveSize((int) (4 * radius), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int n = count();
		float x = (getWidth() - (n - 1) * 4 * radius) / 2, y = getHeight() / 2f;
		for (int i = 0; i < n; i++) {
			paint.setAlpha(i == pager.getCurrentItem() ? 255 : 96);
			canvas.drawCircle(x + i * 4 * radius, y, radius, paint);
		}
	}
}
