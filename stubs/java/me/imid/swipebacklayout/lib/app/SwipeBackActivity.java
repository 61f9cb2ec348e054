// Stands in for SwipeBackLayout's SwipeBackActivity. Its subclasses call only BaseActivity's members
// (the title helpers), so it adds nothing: the swipe-to-close gesture is not rebuilt.
package me.imid.swipebacklayout.lib.app;

import com.ixtetro.lessthanlover.BaseActivity;

public class SwipeBackActivity extends BaseActivity {
}
