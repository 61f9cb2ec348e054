// Stand-in for xUtils 2 BitmapLoadFrom: where a bitmap came from (this stand-in keeps no cache).
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom { URI }
