/*
 * Caches one TaskAdapter row's title, assignee, time and completion-status text views.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.TextView;

final class TaskViewHolder
{
  final TaskAdapter adapter;
  TextView assigneesView;
  TextView statusView;
  TextView timeView;
  TextView titleView;
  
  TaskViewHolder(TaskAdapter adapter)
  {
    this.adapter = adapter;
  }
}
