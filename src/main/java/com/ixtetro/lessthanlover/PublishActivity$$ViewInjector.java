/*
 * Binds the eight view fields of a PublishActivity by looking each one up in the source through
 * the ButterKnife finder and casting it to that field's widget type; reset sets the same fields
 * back to null. inject has to run after the layout is set, because findRequiredView fails when a
 * view with the given id is absent from the source.
 */
package com.ixtetro.lessthanlover;

import butterknife.ButterKnife;

public class PublishActivity$$ViewInjector
{
    /**
     * Each lookup's last argument is the field description ButterKnife puts into its error when
     * the view is missing; a wrong cast target throws a ClassCastException here.
     */
    public static void inject(ButterKnife.Finder finder, final PublishActivity target, Object source)
    {
        target.editMood = ((android.widget.EditText)finder.findRequiredView(source, 2131362265, "field 'editMood'"));
        target.butPublishMood = ((android.widget.Button)finder.findRequiredView(source, 2131362266, "field 'butPublishMood'"));
        target.layoutMood = ((android.widget.LinearLayout)finder.findRequiredView(source, 2131362264, "field 'layoutMood'"));
        target.editTaskTitle = ((android.widget.EditText)finder.findRequiredView(source, 2131362268, "field 'editTaskTitle'"));
        target.editTaskContent = ((android.widget.EditText)finder.findRequiredView(source, 2131362269, "field 'editTaskContent'"));
        target.layoutTask = ((android.widget.RelativeLayout)finder.findRequiredView(source, 2131362049, "field 'layoutTask'"));
        target.butPublishTask = ((android.widget.Button)finder.findRequiredView(source, 2131362267, "field 'butPublishTask'"));
        target.gridFollow = ((android.widget.GridView)finder.findRequiredView(source, 2131362270, "field 'gridFollow'"));
    }

    /**
     * Clears the same eight fields that inject fills, so the activity stops holding those views.
     */
    public static void reset(PublishActivity target)
    {
        target.editMood = null;
        target.butPublishMood = null;
        target.layoutMood = null;
        target.editTaskTitle = null;
        target.editTaskContent = null;
        target.layoutTask = null;
        target.butPublishTask = null;
        target.gridFollow = null;
    }
}
