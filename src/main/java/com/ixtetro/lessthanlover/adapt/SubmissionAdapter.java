/*
 * Lists Task2 submissions, sorted once in the constructor by submit time with the newest on top.
 * Each row shows the submitter's avatar loaded with Glide, the submitter's name, a sex-and-age
 * badge, the task title and the formatted submit time. Views are inflated once and reused through
 * a SubmissionViewHolder kept in the view's tag.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.push.DateFormats;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.view.LayoutAge;
import com.ixtetro.lover.model.Task2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SubmissionAdapter
  extends BaseAdapter
{
  Context context;
  List<Task2> submissions;
  
  public SubmissionAdapter(Context context, List<Task2> submissions)
  {
    this.context = context;
    this.submissions = submissions;
    // Newest first.
    if ((this.submissions != null) && (this.submissions.size() > 0)) {
      // Collections.sort reorders the caller's list in place, so the caller sees the same order
      // the adapter shows.
      Collections.sort(this.submissions, new Comparator<Task2>()
      {
        @Override
        public final int compare(Task2 first, Task2 second)
        {
          // If first is earlier, this returns 1 and first sorts after second; otherwise
          // second.compareTo(first) gives 0 for equal times and a negative value when first is
          // later. For times of 10:00 and 12:00, the 12:00 entry comes first.
          while (first.getSubmit_time().before(second.getSubmit_time())) {
            return 1;
          }
          return second.getSubmit_time().compareTo(first.getSubmit_time());
        }
      });
    }
  }
  
  @Override
  public final int getCount()
  {
    if (this.submissions == null) {
      return 0;
    }
    return this.submissions.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    // A null or empty list gives null instead of reading an index.
    if ((this.submissions == null) || (this.submissions.size() == 0)) {
      return null;
    }
    return this.submissions.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    SubmissionViewHolder holder;
    if (convertView == null)
    {
      holder = new SubmissionViewHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(R.layout.item_my_got_task, null);
      holder.avatarView = ((CircleImageView)convertView.findViewById(R.id.imgIcon));
      holder.nameView = ((TextView)convertView.findViewById(R.id.txtName));
      holder.ageView = ((LayoutAge)convertView.findViewById(R.id.layoutAge));
      holder.titleView = ((TextView)convertView.findViewById(R.id.txtview_task_title));
      holder.timeView = ((TextView)convertView.findViewById(R.id.txtview_task_time));
      convertView.setTag(holder);
    }
    else
    {
      holder = (SubmissionViewHolder)convertView.getTag();
    }
    Glide.with(this.context).load(Uri.parse(this.submissions.get(position).getSubmitter().getPortrait())).into(holder.avatarView);
    holder.nameView.setText(this.submissions.get(position).getSubmitter().getName());
    boolean isFemale = true;
    // Only gender 1 passes false to SetSexAndAge; any other value, including 0, passes true.
    if (this.submissions.get(position).getSubmitter().getGender() == 1) {
      isFemale = false;
    }
    LayoutAge ageView = holder.ageView;
    // The age is computed from the birthday each time the row is bound.
    int age = MiscUtils.getAge(this.submissions.get(position).getSubmitter().getBirthday());
    ageView.SetSexAndAge(isFemale, age);
    holder.titleView.setText(this.submissions.get(position).getTitle());
    holder.timeView.setText(DateFormats.submissionTimeFormat.format(this.submissions.get(position).getSubmit_time()));
    return convertView;
  }
}
