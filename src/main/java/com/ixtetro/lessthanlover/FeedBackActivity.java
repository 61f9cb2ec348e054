/*
 * Collects user feedback: the radio buttons set a numeric type through onCheckedChanged. A commit
 * tap reads the text, rejects an empty entry with a hint toast, and otherwise sends type and text
 * through MiscApi.CommitSuggestion. The result listener shows a success or failure toast and
 * finishes the activity only on success. The in-layout button is hidden, so the title-bar commit
 * is the visible path, and both paths run the same checks.
 */
package com.ixtetro.lessthanlover;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.MiscApi;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.SuggestListener;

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
	 * Starts at 0, the value radioBug selects, so feedback sent with no radio tapped goes out as
	 * type 0.
	 */
	int         feedbackType = 0;
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecked notifications are ignored, so only the button being selected sets the type;
		// for example, checking radioSuggestion stores 1 and radioOther stores 2.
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
	    
		this.SetLeftOnclick(new BackClick(this));
		
		this.InvisibleRightText();		
		// The layout's own commit button is hidden, though its listener is still attached at the
		// end of onCreate.
		butCommit.setVisibility(View.GONE);

		SetRightText(R.string.commit);
		SetRightOnclick(new TitleCommitClick(this));
		
		radioBug.setOnCheckedChangeListener(this);
		radioOther.setOnCheckedChangeListener(this);
		radioSuggestion.setOnCheckedChangeListener(this);		
		
		butCommit.setOnClickListener(new CommitButtonClick(this));
	}

	static final class BackClick implements View.OnClickListener
	{
		final FeedBackActivity	activity;

		BackClick(FeedBackActivity paramFeedBackActivity)
		{
			activity = paramFeedBackActivity;
		}

		@Override
		public final void onClick(View paramView)
		{
			activity.finish();
		}
	}

	static final class TitleCommitClick implements View.OnClickListener
	{
		final FeedBackActivity	activity;

		TitleCommitClick(FeedBackActivity paramFeedBackActivity)
		{
			activity = paramFeedBackActivity;
		}

		@Override
		public final void onClick(View paramView)
		{
			// Emptiness is judged by MiscUtils.IsEmptyString on the raw text, and the type sent is
			// whatever feedbackType holds at the moment of the tap.
			String str = activity.editContent.getText().toString();
			if (MiscUtils.IsEmptyString(str))
				ToastUtil.Show(R.string.feedback_content_hint);
			else
				MiscApi.CommitSuggestion(activity.feedbackType, str,new TitleCommitResult(this));
		}
	}

	/**
	 * Keeps the click listener only to reach its activity, which is finished after errcode 0; on
	 * failure the screen stays open so the text can be sent again.
	 */
	static final class TitleCommitResult implements SuggestListener
	{
		final TitleCommitClick	clickListener;

		TitleCommitResult(TitleCommitClick paramFeedBackActivity2)
		{
			clickListener = paramFeedBackActivity2;
		}

		@Override
		public final void onSuggestDone(int errcode)
		{
			if (errcode == 0)
			{
				ToastUtil.Show(R.string.feedback_commit_ok);
				clickListener.activity.finish();
			} else
			{
				ToastUtil.Show(R.string.feedback_commit_failed);
			}
		}
	}

	static final class CommitButtonClick implements View.OnClickListener
	{
		final FeedBackActivity	activity;

		CommitButtonClick(FeedBackActivity paramFeedBackActivity)
		{
			activity = paramFeedBackActivity;
		}

		@Override
		public final void onClick(View paramView)
		{
			String str = activity.editContent.getText().toString();
			if (MiscUtils.IsEmptyString(str))
				ToastUtil.Show(R.string.feedback_content_hint);
			else
				MiscApi.CommitSuggestion(activity.feedbackType, str,new CommitButtonResult(this));
		}
	}

	/**
	 * Same handling as TitleCommitResult, reached through the in-layout button's listener.
	 */
	static final class CommitButtonResult implements SuggestListener
	{
		final CommitButtonClick	clickListener;

		CommitButtonResult(CommitButtonClick paramFeedBackActivity3)
		{
			clickListener = paramFeedBackActivity3;
		}

		@Override
		public final void onSuggestDone(int errcode)
		{
			if (errcode == 0)
			{
				ToastUtil.Show(R.string.feedback_commit_ok);
				clickListener.activity.finish();
			} else
			{
				ToastUtil.Show(R.string.feedback_commit_failed);
			}
		}
	}
}
