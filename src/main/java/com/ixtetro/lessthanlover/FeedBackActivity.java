package com.ixtetro.lessthanlover;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * Feedback form. The last checked radio button decides the type sent along with the text.
 */
public class FeedBackActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

	@InjectView(R.id.butCommit)
	Button   butCommit;
	@InjectView(R.id.radioBug)
	RadioButton radioBug;
	@InjectView(R.id.radioSuggestion)
	RadioButton radioSuggestion;
	@InjectView(R.id.radioOther)
	RadioButton radioOther;
	@InjectView(R.id.editContent)
	EditText    editContent;
	/**
	 * 0 is bug, 1 is suggestion, 2 is other. It starts at 0, so feedback sent before any radio
	 * change counts as a bug.
	 */
	int         feedbackType = 0;
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking the previous button also fires this listener, so only the newly checked
		// button may set the type.
		if (isChecked){
			switch (buttonView.getId()) {
			case R.id.radioBug:
				feedbackType = 0;
				break;
			case R.id.radioSuggestion:
				feedbackType = 1;
				break;
			case R.id.radioOther:
				feedbackType = 2;
				break;
			default:
				break;
			} 
		}
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_feedback);
		
		ButterKnife.inject(this);
		
		this.SetLeftTitle(R.string.profile_setting_feedback);
	    
		this.SetLeftOnclick(new FeedBackActivity$1(this));
		
		this.InvisibleRightText();		
		// The layout's commit button is hidden. Submission goes through the title-bar commit
		// action set below.
		butCommit.setVisibility(View.GONE);

		SetRightText(R.string.commit);
		SetRightOnclick(new FeedBackActivity$2(this));
		
		radioBug.setOnCheckedChangeListener(this);
		radioOther.setOnCheckedChangeListener(this);
		radioSuggestion.setOnCheckedChangeListener(this);		
		
		butCommit.setOnClickListener(new FeedBackActivity$3(this));
	}

}
