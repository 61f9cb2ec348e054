// Stand-in for xUtils 2 BitmapDisplayConfig: passed to load callbacks, carries no settings here.
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
