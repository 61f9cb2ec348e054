package com.ixtetro.lessthanlover.adapt;

import android.widget.TextView;

final class TaskViewHolder
{
  final TaskAdapter adapter;
  TextView assigneesView;
  TextView statusView;
  TextView timeView;
  TextView titleView;
  
  private TaskViewHolder(TaskAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  /**
   * The byte is ignored; it lets TaskAdapter call the private constructor.
   */
  TaskViewHolder(TaskAdapter adapter, byte unused)
  {
    this(adapter);
  }
}
