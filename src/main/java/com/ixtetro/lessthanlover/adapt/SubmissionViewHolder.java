/*
 * Caches one SubmissionAdapter row's views (the submitter's avatar, name and age badge, plus the
 * task title and submit time) so findViewById runs once per inflated view.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.TextView;

import com.ixtetro.lessthanlover.view.LayoutAge;

import de.hdodenhof.circleimageview.CircleImageView;

final class SubmissionViewHolder
{
  final SubmissionAdapter adapter;
  CircleImageView avatarView;
  LayoutAge ageView;
  TextView nameView;
  TextView timeView;
  TextView titleView;
  
  SubmissionViewHolder(SubmissionAdapter adapter)
  {
    this.adapter = adapter;
  }
}
