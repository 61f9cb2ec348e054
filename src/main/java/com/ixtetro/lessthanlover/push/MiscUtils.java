/*
 * Static helpers for a messaging-style Android app: relative and short time strings, blank-string
 * checks, image blurring, downscaling and circular cropping, voice-clip length estimates, pinyin
 * initials, dp conversion, age calculation, file extensions, media path lookup and MD5 hex
 * strings. All methods are independent and need no call order, but two static fields are shared
 * across calls: a lazily created MessageDigest reused by md5, and a screen density cached by
 * getDensity on its first call. md5 feeds its raw digest through byte2hex, DateToString relies on
 * BeforeToday, and fromDPToPix relies on getDensity.
 */
package com.ixtetro.lessthanlover.push;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.ixtetro.lessthanlover.app.MyApplication;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public final class MiscUtils {

	/**
	 * Created on the first md5 call and reused afterwards; it stays null if MD5 cannot be
	 * obtained, and md5 then returns "".
	 */
	private static MessageDigest digest = null;

	/**
	 * 判断时间是不是今天以前
	 */

	public static boolean BeforeToday(long time) {

		// Start of today is built by copying today's date into a second Calendar and zeroing hour,
		// minute and second, so any time earlier than that moment counts as before today.
		Calendar today = Calendar.getInstance();
		Calendar todayStart = Calendar.getInstance();

		todayStart.set(Calendar.YEAR, today.get(Calendar.YEAR));
		todayStart.set(Calendar.MONTH, today.get(Calendar.MONTH));
		todayStart.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
		todayStart.set(Calendar.HOUR_OF_DAY, 0);
		todayStart.set(Calendar.MINUTE, 0);
		todayStart.set(Calendar.SECOND, 0);

		return new Date(time).before(todayStart.getTime());

	}

	/**
	 * 时间转换成字符串
	 */
	public static String DateToString(long time) {
		// Times before today get the month and day as well, so a message from yesterday shows like
		// "03-14 22:05"; times later today, or in the future, show only "22:05".
		if (BeforeToday(time)) {
			Date date = new Date(time);
			SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
			return formatter.format(date);
		} else {
			Date date = new Date(time);
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
			return formatter.format(date);
		}
	}

	public static boolean IsEmptyString(String text) {
		// Whitespace-only input such as "   " is treated the same as null or "".
		if (text == null || text.trim().length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * null或空白 -> ""
	 */
	public static String TrimString(String text) {
		if (IsEmptyString(text)) {
			return "";
		}
		// A non-blank string is returned exactly as passed, so "  a " keeps its surrounding
		// spaces.
		return text;
	}

	public static Bitmap blurBitmap(Bitmap bitmap, int radius) {
		// 使用RenderScript对图片进行模糊化
		Bitmap blurredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

		// Drawing through a filter with transparent colour and SRC_ATOP leaves the pixels
		// unchanged, so this step only copies the source into an ARGB_8888 bitmap, which matches
		// the U8_4 element used by the blur.
		Canvas canvas = new Canvas(blurredBitmap);
		Paint paint = new Paint();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		ColorFilter filter = new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP);
		paint.setColorFilter(filter);
		canvas.drawBitmap(bitmap, 0, 0, paint);

		RenderScript rs = RenderScript.create(MyApplication.getAppContext());
		Allocation overlayAlloc = Allocation.createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
		Allocation outAlloc = Allocation.createTyped(rs, overlayAlloc.getType());

		ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
		blur.setInput(overlayAlloc);
		// ScriptIntrinsicBlur accepts only radii above 0 and up to 25; other values make setRadius
		// throw.
		blur.setRadius(radius);
		blur.forEach(outAlloc);
		outAlloc.copyTo(blurredBitmap);

		rs.destroy();
		return blurredBitmap;
	}

	public static String byte2hex(byte[] b) {
		String hs = "";
		String stmp = "";
		for (int n = 0; n < b.length; n++) {
			// Masking with 0xFF turns negative bytes into 0..255, so -1 becomes "ff"; single-digit
			// results such as "a" are padded to "0a", giving exactly two characters per byte and
			// an uppercase result like "0AFF".
			stmp = (java.lang.Integer.toHexString(b[n] & 0XFF));
			if (stmp.length() == 1) {
				hs = hs + "0" + stmp;
			} else {
				hs = hs + stmp;
			}
			if (n < b.length - 1) {
				hs = new StringBuffer(String.valueOf(hs)).toString();
			}
		}
		return hs.toUpperCase();
	}

	public static int calculateVoiceTime(String path) {

		File file = new File(path);

		if (!file.exists()) {

			return 0;
		}

		long length = file.length();

		// The file size in bytes divided by 650 and rounded up gives the value; 13000 bytes gives
		// 20, 50000 bytes gives 77 and is capped at 60, and an empty file gives 0, which is raised
		// to 1. A missing file returns 0 instead.
		int tino = (int) Math.ceil(length / 650.0);

		if (tino > 60) {
			return 60;
		} else if (tino <= 0) {
			return 1;
		}

		return tino;
	}

	public static char cn2FirstSpell(String pinyin) {

		StringBuffer sb = new StringBuffer();
		char[] arr = pinyin.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < arr.length; i++) {
			// Characters above 128 are looked up in pinyin4j and contribute the first letter of
			// their first reading (uppercase, no tone); characters with no reading, or whose
			// lookup throws, are dropped, while ASCII characters are kept as they are.
			if (arr[i] > 128) {
				try {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat);
					if (temp != null) {

						sb.append(temp[0].charAt(0));
					}
				} catch (Exception e) {
				}
			} else {
				sb.append(arr[i]);
			}
		}
		// 'A' is the fallback when nothing usable remains after trimming; otherwise the first
		// character is used, so "张三" yields 'Z' and " bob" yields 'B'.
		char pinyinChar = 'A';
		if (sb.toString().toUpperCase().trim().length() > 0) {
			Log.e("123456", "X" + sb.toString().toUpperCase().trim().charAt(0));
			pinyinChar = sb.toString().toUpperCase().trim().charAt(0);
		}

		return pinyinChar;
	}

	public static String compressImage(String imageUrl) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only reads the dimensions into options without allocating pixels, so
		// the sample size can be chosen before the real decode.
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		BitmapFactory.decodeFile(imageUrl, options);

		int size = Math.max(options.outHeight, options.outWidth);
		if (size < 600) {
			options.inSampleSize = 1;
		} else {
			// Integer division picks the sample size, and BitmapFactory rounds it down to a power
			// of two: a 2000-pixel longest side gives 3, which is used as 2, for a 1000-pixel
			// result; anything under 1200 pixels is decoded at full size.
			options.inSampleSize = size / 600;
		}
		options.inJustDecodeBounds = false;
		// If the file cannot be decoded, bitmap is null and the size logging on the next line
		// throws a NullPointerException.
		Bitmap bitmap = BitmapFactory.decodeFile(imageUrl, options);
		Log.e("123456", String.valueOf(bitmap.getRowBytes() * bitmap.getHeight()));

		String fileName = UUID.randomUUID().toString() + ".jpg";
		// The returned value is whatever ImageFileManager.savaBitmap reports for the randomly
		// named file, not necessarily the generated name itself.
		fileName = ImageFileManager.getInstance().savaBitmap(fileName, bitmap);
		return fileName;
	}

	/**
	 * 功能说明：按最长边约300像素缩小图片并保存，返回保存结果
	 */
	public static String compressImageIcon(String imageUrl) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		BitmapFactory.decodeFile(imageUrl, options);

		int size = Math.max(options.outHeight, options.outWidth);
		if (size < 300) {
			options.inSampleSize = 1;
		} else {
			// As with the 600-pixel variant, the divisor is rounded down to a power of two by the
			// decoder, so a 1000-pixel side gives 3, used as 2, for a 500-pixel result.
			options.inSampleSize = size / 300;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(imageUrl, options);

		Log.e("123456", String.valueOf(bitmap.getRowBytes() * bitmap.getHeight()));

		String fileName = UUID.randomUUID().toString() + ".jpg";
		fileName = ImageFileManager.getInstance().savaBitmap(fileName, bitmap);
		return fileName;
	}

	public static Bitmap createCircleImage(Bitmap source, int min) {
		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		// The source is drawn at its own scale from the top-left corner, so only its top-left
		// min-by-min region ends up inside the circle; larger sources must be scaled by the caller
		// first.
		Bitmap target = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
		/**
		 * 产生一个同样大小的画布
		 */
		Canvas canvas = new Canvas(target);
		/**
		 * 首先绘制圆形
		 */
		canvas.drawCircle(min / 2, min / 2, min / 2, paint);
		/**
		 * 使用SRC_IN
		 */
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		/**
		 * 绘制图片
		 */
		canvas.drawBitmap(source, 0, 0, paint);
		return target;
	}

	/**
	 * 功能说明：根据dp计算像素值
	 */
	public static int fromDPToPix(Context pContext, int pDP) {
		// Rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5, which rounds to 23.
		return Math.round(pDP * getDensity(pContext));
	}

	/**
	 * 功能说明：根据出生日期计算年龄
	 */
	public static int getAge(Date birthDate) {
		int age = 0;
		if (birthDate != null) {
			Calendar bir = Calendar.getInstance();
			Calendar cal = Calendar.getInstance();
			if (birthDate != null) {
				cal.setTime(new Date());
				bir.setTime(birthDate);
				// A birth date in the future yields 0.
				if (bir.after(cal)) {
					return age;
				} else {
					age = cal.get(Calendar.YEAR) - bir.get(Calendar.YEAR);
					// Year difference minus one when this year's birthday has not yet arrived:
					// born in June and today in May, thirty years later, gives 30 - 1 = 29; on the
					// birthday itself no year is subtracted.
					if (cal.get(Calendar.MONTH) < bir.get(Calendar.MONTH) || (cal.get(Calendar.MONTH) == bir.get(Calendar.MONTH) && cal.get(Calendar.DAY_OF_MONTH) < bir.get(Calendar.DAY_OF_MONTH))) {
						age--;
					}
					return age;
				}
			}
		}
		return age;
	}

	/**
	 * Shared by every getDensity call in this class; -1 means not yet read, and ResourceUtils
	 * keeps its own separate cache.
	 */
	private static float cachedDensity = -1;

	/**
	 * 功能说明：获得当前设备的密度
	 */
	public static float getDensity(Context pContext) {
		if (pContext == null) {
			pContext = MyApplication.getAppContext();
		}
		// The density is read once from the first context passed (or the application context) and
		// reused for the life of the process.
		if (cachedDensity < 0) {
			cachedDensity = pContext.getResources().getDisplayMetrics().density;
		}
		return cachedDensity;
	}

	/**
	 * 功能说明：根据时间差格式化字符串
	 */
	public static String getDifferStr(Date date) {
		String str = "";
		if (date != null) {
			Date dateNow = new Date();
			// The difference is in milliseconds; a date in the future makes it negative, which
			// lands in the first branch, giving "刚刚" or a negative second count.
			long differ = (dateNow.getTime() - date.getTime());
			// 语言为0或1时显示中文
			if (LocaleSettings.getLang() == 0
					|| LocaleSettings.getLang() == 1) {
				// Each step uses truncating division on the full difference: 90 seconds gives
				// "1分前", 5 hours 59 minutes gives "5小时前", and 50 hours gives "2天前".
				long tino = differ / 1000;
				if (tino < 60) {
					return "刚刚";
				}
				tino = differ / 60000;
				if (tino < 60) {
					return tino + "分前";
				}
				tino = differ / 3600000;
				if (tino < 24) {
					return tino + "小时前";
				}
				return differ / 86400000 + "天前";
			} else {
				long tino = differ / 1000;
				if (tino < 60) {
					// Unlike the Chinese branch, the English branch shows the actual seconds, such
					// as "42Sec", instead of a fixed word.
					return tino + "Sec";
				}
				tino = differ / 60000;
				if (tino < 60) {
					return tino + "Min";
				}
				tino = differ / 3600000;
				if (tino < 24) {
					return tino + "Hour";
				}
				return differ / 86400000 + "Day";
			}
		}
		return str;
	}

	public static String getExtensionName(String filename) {
		if ((filename != null) && (filename.length() > 0)) {
			int dot = filename.lastIndexOf('.');
			// A trailing dot or no dot returns "", so "photo." and "photo" give ""; "a.b.jpg"
			// gives "jpg" and ".nomedia" gives "nomedia".
			if ((dot > -1) && (dot < (filename.length() - 1))) {
				return filename.substring(dot + 1);
			}
		}
		return "";
	}

	public static PackageInfo getLocalVersionInfo(Context pContext) {
		PackageManager localPackageManager = pContext.getPackageManager();

		PackageInfo localPackageInfo = null;
		try {
			localPackageInfo = localPackageManager.getPackageInfo(pContext.getPackageName(), 1);
		} catch (PackageManager.NameNotFoundException ex) {
			ex.printStackTrace();
		}
		// Null when the package lookup fails; callers must check before reading version fields.
		return localPackageInfo;
	}

	public static int getMetricsDensity(Context pContext, float DP) {
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		((WindowManager) pContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(
				localDisplayMetrics);

		// Scales by dpi over the 160 baseline in float arithmetic, then rounds: 10 dp at 480 dpi
		// gives 30 pixels.
		return Math.round(DP * localDisplayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
	}

	public static String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = MyApplication.getAppContext().getContentResolver()
				.query(contentUri, proj, null, null, null);
		// Returns null when the resolver yields no cursor or the cursor has no rows; a cursor
		// without the DATA column makes getColumnIndexOrThrow throw.
		if (cursor == null) {
			return null;
		}
		String pathUri = null;
		if (cursor.moveToFirst()) {
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			pathUri = cursor.getString(column_index);
		}
		cursor.close();
		return pathUri;
	}

	public static String md5(String input) {
		String str = "";

		if (digest == null) {
			try {
				digest = MessageDigest.getInstance("MD5");
			} catch (Exception localException) {
			}
		}
		if (digest != null) {
			// getBytes uses the platform default charset, and digest() resets the shared instance,
			// so each call hashes only its own input; the result is 32 uppercase hex characters.
			digest.update(input.getBytes());
			str = byte2hex(digest.digest());
		}
		return str;
	}
}
