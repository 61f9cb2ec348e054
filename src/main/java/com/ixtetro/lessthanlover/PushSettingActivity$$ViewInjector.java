/*
 * Fills the three ToggleButton fields of a PushSettingActivity from the source through the
 * ButterKnife finder, and reset clears them to null. inject must run after the layout is set so
 * that each required view can be found.
 */
package com.ixtetro.lessthanlover;

import butterknife.ButterKnife;

public class PushSettingActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final PushSettingActivity target, Object source)
    {
        target.toggleNotifacation = ((android.widget.ToggleButton)finder.findRequiredView(source, 2131361978, "field 'toggleNotifacation'"));
        target.toggleVoice = ((android.widget.ToggleButton)finder.findRequiredView(source, 2131361979, "field 'toggleVoice'"));
        target.toggleVibrate = ((android.widget.ToggleButton)finder.findRequiredView(source, 2131361980, "field 'toggleVibrate'"));
    }

    public static void reset(PushSettingActivity target)
    {
        target.toggleNotifacation = null;
        target.toggleVoice = null;
        target.toggleVibrate = null;
    }
}
