/*
 * Backs a photo-picking grid whose first cell is a label and whose remaining cells show files with
 * a checkbox. Checking a box adds that file to selectedFiles while fewer than maxSelect are
 * chosen, and unchecking removes it. After each change the whole selection goes to
 * SelectPhotosCallback. setSelectFiles replaces the selection from outside, and AddFiles puts a
 * new file at the front of the list.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.view.GlideImgView;
import com.ixtetro.lessthanlover.view.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileGridAdapter
  extends BaseAdapter
{
  SelectPhotosCallback callback;
  private Context context;
  List<File> files;
  private LayoutInflater inflater;
  /**
   * Upper bound on selectedFiles.size(); at 0 every check is refused.
   */
  int maxSelect = 0;
  List<File> selectedFiles = new ArrayList<File>();
  
  public FileGridAdapter(Context context, List<File> files, SelectPhotosCallback callback, int maxSelect)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.files = files;
    this.callback = callback;
    this.maxSelect = maxSelect;
  }
  
  /**
   * Inserting at index 0 makes the new file appear at grid position 1, just after the label cell,
   * and moves every other file one cell down.
   */
  public final void AddFiles(File file)
  {
    this.files.add(0, file);
    notifyDataSetChanged();
  }
  
  // Position 0 is the label cell; files start at position 1.
  @Override
  public final int getCount()
  {
    if (this.files != null) {
      return this.files.size() + 1;
    }
    return 1;
  }
  
  @Override
  public final Object getItem(int position)
  {
    // Position 0 and an empty or null list give null; otherwise grid position p maps to files
    // index p - 1.
    if ((this.files == null) || (this.files.size() <= 0) || (position == 0)) {
      return null;
    }
    return this.files.get(position - 1);
  }
  
  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }
  
  @Override
  public final View getView(final int position, View convertView, ViewGroup parent)
  {
    final FileViewHolder holder;
    if (convertView == null)
    {
      holder = new FileViewHolder(this);
      convertView = this.inflater.inflate(R.layout.item_photo_select, null);
      holder.imageView = ((GlideImgView)convertView.findViewById(R.id.imgView));
      holder.checkBox = ((CheckBox)convertView.findViewById(R.id.checkSelect));
      holder.labelView = ((TextView)convertView.findViewById(R.id.txtTakePhoto));
      holder.container = ((RelativeLayout)convertView.findViewById(R.id.layoutImage));
      convertView.setTag(holder);
    }
    else
    {
      holder = (FileViewHolder)convertView.getTag();
    }
    if (position == 0)
    {
      holder.labelView.setVisibility(View.VISIBLE);
      holder.container.setVisibility(View.GONE);
      return convertView;
    }
    holder.container.setVisibility(View.VISIBLE);
    holder.labelView.setVisibility(View.GONE);
    // The listener is attached before the box is set below, so rebinding a recycled cell can fire
    // it; the contains check keeps selectedFiles free of duplicates, and removing an absent file
    // changes nothing.
    holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked)
      {
        if (isChecked)
        {
          if (!FileGridAdapter.this.selectedFiles.contains(FileGridAdapter.this.files.get(position - 1)))
          {
            // With maxSelect 3 and three files already chosen, a fourth check shows a toast and
            // unchecks the box, which runs this listener again with isChecked false.
            if (FileGridAdapter.this.selectedFiles.size() < FileGridAdapter.this.maxSelect)
            {
              FileGridAdapter.this.selectedFiles.add(FileGridAdapter.this.files.get(position - 1));
            }
            else
            {
              ToastUtil.Show("不能选择更多了");
              holder.checkBox.setChecked(false);
            }
          }
        }
        else
        {
          FileGridAdapter.this.selectedFiles.remove(FileGridAdapter.this.files.get(position - 1));
        }
        // The callback gets the adapter's own list rather than a copy, so later changes made here
        // show up in the list it holds.
        if (FileGridAdapter.this.callback != null) {
          FileGridAdapter.this.callback.getSelectPhotos(FileGridAdapter.this.selectedFiles);
        }
      }
    });
    if (this.selectedFiles.contains(this.files.get(position - 1))) {
      holder.checkBox.setChecked(true);
    } else {
      holder.checkBox.setChecked(false);
    }
    holder.imageView.setImageFile(this.files.get(position - 1));
    return convertView;
  }
  
  public final void setSelectFiles(List<File> selectedFiles)
  {
    // The given list is kept by reference and becomes the one that later checkbox changes add to
    // and remove from.
    this.selectedFiles = selectedFiles;
    notifyDataSetChanged();
    if (this.callback != null) {
      this.callback.getSelectPhotos(selectedFiles);
    }
  }
}
