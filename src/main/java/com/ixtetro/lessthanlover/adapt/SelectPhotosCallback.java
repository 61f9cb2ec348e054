/*
 * FileGridAdapter passes its current selection here after every checkbox change and every
 * setSelectFiles call.
 */
package com.ixtetro.lessthanlover.adapt;

import java.io.File;
import java.util.List;

public abstract interface SelectPhotosCallback
{
  public abstract void getSelectPhotos(List<File> selectedFiles);
}
