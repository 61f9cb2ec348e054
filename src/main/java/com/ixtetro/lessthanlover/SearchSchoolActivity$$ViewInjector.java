/*
 * Binds the eight view fields of SearchSchoolActivity to views looked up by resource id through
 * ButterKnife's Finder, and clears them again. inject must run only after the activity's layout
 * has been set. findRequiredView throws when an id is not found, using the quoted field
 * description in its message. reset nulls exactly the same fields, so the activity stops holding
 * on to those views.
 */
package com.ixtetro.lessthanlover;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class SearchSchoolActivity$$ViewInjector
{

	/**
	 * source is what Finder searches in, here the activity itself; each cast must match the widget
	 * type declared in the layout for that id.
	 */
	public static void inject(Finder finder, final com.ixtetro.lessthanlover.SearchSchoolActivity target, Object source)
	{
		target.searchEdittext = (EditText) finder.findRequiredView(source, R.id.edittext_search, "field 'searchEdittext'");
		target.imgviewDelete = (ImageView) finder.findRequiredView(source, R.id.imgview_delete, "field 'imgviewDelete'");
		target.listviewShool = (ListView) finder.findRequiredView(source, R.id.listview_shool, "field 'listviewShool'");
		target.leftIcon = (ImageView) finder.findRequiredView(source, R.id.imgview_left_icon, "field 'leftIcon'");
		target.leftText = (TextView) finder.findRequiredView(source, R.id.text_left, "field 'leftText'");
		target.layoutRight = (RelativeLayout) finder.findRequiredView(source, R.id.layout_right, "field 'layoutRight'");
		target.imgviewAddSchool = (ImageView) finder.findRequiredView(source, R.id.img_add_school, "field 'imgviewAddSchool'");
		target.layoutAddSchool = (RelativeLayout) finder.findRequiredView(source, R.id.layout_add_school, "field 'layoutAddSchool'");
	}

	/**
	 * Sets each field back to null, one for one with the fields that inject assigns.
	 */
	public static void reset(com.ixtetro.lessthanlover.SearchSchoolActivity target)
	{
		target.searchEdittext = null;
		target.imgviewDelete = null;
		target.listviewShool = null;
		target.leftIcon = null;
		target.leftText = null;
		target.layoutRight = null;
		target.imgviewAddSchool = null;
		target.layoutAddSchool = null;
	}
}
