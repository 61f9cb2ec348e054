/*
 * Lists Task items sorted newest first by submit time in the constructor, which reorders the
 * caller's list in place. Each row shows the title, a line naming every assignee, the formatted
 * submit time and, for completed tasks only, the name returned by getGetter. Rows are reused
 * through a TaskViewHolder stored as the view's tag.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.push.DateFormats;
import com.ixtetro.lover.model.Task;
import com.ixtetro.lover.model.User;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class TaskAdapter
  extends BaseAdapter
{
  Context context;
  List<Task> tasks;
  
  public TaskAdapter(Context context, List<Task> tasks)
  {
    this.context = context;
    this.tasks = tasks;
    // Newest first.
    if ((this.tasks != null) && (this.tasks.size() > 0)) {
      Collections.sort(this.tasks, new Comparator<Task>()
      {
        @Override
        public final int compare(Task first, Task second)
        {
          // Returns 1 when first is earlier, putting it after second; otherwise
          // second.compareTo(first) is 0 for equal times and negative when first is later.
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
    if (this.tasks == null) {
      return 0;
    }
    return this.tasks.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    // A null or empty list gives null instead of reading an index.
    if ((this.tasks == null) || (this.tasks.size() == 0)) {
      return null;
    }
    return this.tasks.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    TaskViewHolder holder;
    if (convertView == null)
    {
      holder = new TaskViewHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(R.layout.item_my_task, null);
      holder.titleView = ((TextView)convertView.findViewById(R.id.txtview_task_title));
      holder.assigneesView = ((TextView)convertView.findViewById(R.id.txtview_task_to));
      holder.timeView = ((TextView)convertView.findViewById(R.id.txtview_task_time));
      holder.statusView = ((TextView)convertView.findViewById(R.id.txtview_user_got_task));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TaskViewHolder)convertView.getTag();
    }
    holder.titleView.setText(this.tasks.get(position).getTitle());
    // Index 0 is read unconditionally, so each task is expected to have at least one assignee.
    String assignees = "To: " + ((User)this.tasks.get(position).getAssignees().get(0)).getName();
    if (this.tasks.get(position).getAssignees().size() > 1)
    {
      for (int i = 1; i < this.tasks.get(position).getAssignees().size(); i++) {
        // With assignees A, B and C the text becomes "To: A、B、C"; a single assignee gives just
        // "To: A".
        assignees = assignees + "、" + ((User)this.tasks.get(position).getAssignees().get(i)).getName();
      }
    }
    holder.assigneesView.setText(assignees);
    holder.timeView.setText(DateFormats.taskTimeFormat.format(this.tasks.get(position).getSubmit_time()));
    if (this.tasks.get(position).isCompleted())
    {
      holder.statusView.setVisibility(View.VISIBLE);
      holder.statusView.setText("Ta: " + this.tasks.get(position).getGetter().getName());
    }
    else
    {
      // Hiding the label here matters because a recycled view may still show it from a completed
      // task.
      holder.statusView.setVisibility(View.GONE);
    }
    return convertView;
  }
}
