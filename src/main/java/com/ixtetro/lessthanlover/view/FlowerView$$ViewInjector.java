/*
 * Binds the eighteen widget fields of a FlowerView to views looked up by resource id, and clears
 * them again. inject has to run before FlowerView reads any of these fields, which
 * FlowerView.initView arranges by injecting right after inflating its layout. reset sets the same
 * eighteen fields back to null.
 */
package com.ixtetro.lessthanlover.view;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FlowerView$$ViewInjector
{
  public FlowerView$$ViewInjector() {}
  
  /**
   * Each lookup goes through finder against source; the quoted text names the field in the error
   * raised when no view has that id. A view of another type fails at the cast. The assignments are
   * independent, so their order carries no meaning.
   */
  public static void inject(ButterKnife.Finder finder, final FlowerView target, Object source)
  {
    target.imgFlower = ((ImageView)finder.findRequiredView(source, 2131362214, "field 'imgFlower'"));
    target.imgKettle = ((ImageView)finder.findRequiredView(source, 2131362215, "field 'imgKettle'"));
    target.txtLastTime = ((TextView)finder.findRequiredView(source, 2131362216, "field 'txtLastTime'"));
    target.txtMoney5 = ((TextView)finder.findRequiredView(source, 2131362220, "field 'txtMoney5'"));
    target.txtMoney10 = ((TextView)finder.findRequiredView(source, 2131362223, "field 'txtMoney10'"));
    target.txtMoney50 = ((TextView)finder.findRequiredView(source, 2131362226, "field 'txtMoney50'"));
    target.txtMoneyEdit = ((EditText)finder.findRequiredView(source, 2131362228, "field 'txtMoneyEdit'"));
    target.layoutMoneySelect = ((RelativeLayout)finder.findRequiredView(source, 2131362218, "field 'layoutMoneySelect'"));
    target.txtviewWatering = ((TextView)finder.findRequiredView(source, 2131362230, "field 'txtviewWatering'"));
    target.layoutWatering = ((RelativeLayout)finder.findRequiredView(source, 2131362229, "field 'layoutWatering'"));
    target.layoutHoldWater = ((RelativeLayout)finder.findRequiredView(source, 2131362217, "field 'layoutHoldWater'"));
    target.layoutFlower = ((RelativeLayout)finder.findRequiredView(source, 2131362213, "field 'layoutFlower'"));
    target.checkMoney5 = ((CheckBox)finder.findRequiredView(source, 2131362221, "field 'checkMoney5'"));
    target.layoutMoney5 = ((RelativeLayout)finder.findRequiredView(source, 2131362219, "field 'layoutMoney5'"));
    target.checkMoney10 = ((CheckBox)finder.findRequiredView(source, 2131362224, "field 'checkMoney10'"));
    target.layoutMoney10 = ((RelativeLayout)finder.findRequiredView(source, 2131362222, "field 'layoutMoney10'"));
    target.checkMoney50 = ((CheckBox)finder.findRequiredView(source, 2131362227, "field 'checkMoney50'"));
    target.layoutMoney50 = ((RelativeLayout)finder.findRequiredView(source, 2131362225, "field 'layoutMoney50'"));
  }
  
  /**
   * Clears exactly the fields inject sets, so FlowerView stops referencing its widgets; any
   * FlowerView listener that fires afterwards would see nulls.
   */
  public static void reset(FlowerView target)
  {
    target.imgFlower = null;
    target.imgKettle = null;
    target.txtLastTime = null;
    target.txtMoney5 = null;
    target.txtMoney10 = null;
    target.txtMoney50 = null;
    target.txtMoneyEdit = null;
    target.layoutMoneySelect = null;
    target.txtviewWatering = null;
    target.layoutWatering = null;
    target.layoutHoldWater = null;
    target.layoutFlower = null;
    target.checkMoney5 = null;
    target.layoutMoney5 = null;
    target.checkMoney10 = null;
    target.layoutMoney10 = null;
    target.checkMoney50 = null;
    target.layoutMoney50 = null;
  }
}
