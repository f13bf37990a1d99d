/*
 * Gathers unrelated static helpers for an Android app: null-tolerant collection and string checks,
 * number and time formatting, bitmap decoding, span building for text, audio and package queries,
 * and thread checks. Most system lookups go through the application context from
 * UtilsConfig.getAppContext(), and resource access is funnelled through getResources(), which
 * colour, string and screen helpers all call. The bitmap decoders share one two-pass scheme: read
 * only the bounds, pick a power-of-two sample size with calculateInSampleSize, then decode for
 * real. The only mutable shared state is the domainIpMap lookup cache. CHINESE_UNICODE_BLOCKS is
 * filled once in a static block.
 */
package com.tencent.qqlive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.lang.Character.UnicodeBlock;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import com.tencent.qqlive.modules.login.ListenerMgr;

@SuppressWarnings(value = { "unchecked", "WeakerAccess" })
public class Utils {

    public static final String TAG = "Utils";

    // Tolerance used by equals(float, float): two floats count as equal when their absolute
    // difference is below this value.
    public static final float MIN_FLOAT_DELTA = 1e-9F;


    // Callback that receives each element in turn from forEach and forEachNotNull.
    public interface Visitor<T> {

        void visit(T o);

    }


    // Single-argument function, used by any() as the per-element test returning a Boolean.
    public interface Function<T, R> {

        R call(T t);

    }


    // Filter that keeps every non-null element; its constructor is private, so within this class
    // only filterNull creates one.
    public static class NullFilter<T> implements Filter<T> {

        private NullFilter() {
        }

        @Override
        public boolean accept(T o) {
            return o != null;
        }
    }


    // Predicate used by filter(); an element is kept exactly when accept returns true.
    public interface Filter<T> {

        boolean accept(T o);

    }


    public static final int SBC_CASE_CHAR_START = 65280;//全角半角转换间隔量, 起点(!)  
    public static final int SBC_CASE_CHAR_END = 65375;//结点(~)  
    public static final int SBC_TO_DBC_DIFFERENCE = 65248;//全角半角转换间隔值  
    public static final int DBC_CASE_SPACE = 32;//半角空格" "  
    public static final int SBC_CASE_SPACE = 12288;//全角空格" "  

    // Used as a set: only the keys matter and every value is null, so isChineseCharacter just
    // checks whether a char's Unicode block is one of these.
    public static final ArrayMap<UnicodeBlock, Object> CHINESE_UNICODE_BLOCKS = new ArrayMap<>(10);
    static {
        CHINESE_UNICODE_BLOCKS.put(UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS, null);
        CHINESE_UNICODE_BLOCKS.put(UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS, null);
        CHINESE_UNICODE_BLOCKS.put(UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A, null);
        CHINESE_UNICODE_BLOCKS.put(UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B, null);
        CHINESE_UNICODE_BLOCKS.put(UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION, null);
        CHINESE_UNICODE_BLOCKS.put(UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS, null);
        CHINESE_UNICODE_BLOCKS.put(UnicodeBlock.GENERAL_PUNCTUATION, null);
    }


    // A null collection is ignored. contains() uses equals, so for a list this is a linear scan
    // before the add.
    public static <T> void addIfAbsent(Collection<T> c, T e){
        if(c == null){
            return;
        }

        if(!c.contains(e)){
            c.add(e);
        }
    }


    // No null check or catch here, unlike the read-only audio helpers further down.
    public static void adjustStreamVolume(int streamType, int direction, int flags) {
        AudioManager am = (AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        am.adjustStreamVolume(streamType, direction, flags);
    }


    /**
     * Checks whether any item in a collection passes the condition.
     * @param list Iterator to check.
     * @param cond condition test.
     * @param <T> item type.
     * @return true if at least one item passes condition; otherwise, return false.
     */
    public static <T> boolean any(Collection<T> list, Function<T, Boolean> cond) {
        // A null collection yields false. The loop stops at the first element whose condition is
        // true, so later elements are never tested.
        if (list == null) {
            return false;
        }
        for (T t : list) {
            if (cond.call(t)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Make an array list by adding all of param yield
     * @param params The elements of the array.
     * @param <T> element type
     * @return the array.
     */
    public static <T> ArrayList<T> arrayOf(T ... params) {
        // Capacity is preset to the argument count so addAll does not need to grow the list.
        ArrayList<T> arr = new ArrayList<>(params.length);
        arr.addAll(Arrays.asList(params));
        return arr;
    }

    // Doubles the sample size until both the height and width divided by it fit within the
    // requested size. Example: a 4000x3000 image with a 1000x1000 request tries 1 (3000 > 1000),
    // then 2 (1500 > 1000), then 4 (750 and 1000 both fit), and returns 4.
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Integer division, so an exact match such as 4000/4 == 1000 already counts as fitting.
        while (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    public static boolean contains(String[] stringArray, String val) {
        // A null or empty array yields false before the loop.
        if (isEmpty(stringArray)) {
            return false;
        }

        // Each element is compared in both directions. The second equals call is made only when
        // val is non-null.
        boolean valIsNull = val == null;
        for (String s : stringArray) {
            if (s.equals(val)) {
                return true;
            } else if (!valIsNull && val.equals(s)) {
                return true;
            }
        }
        return false;
    }

    // Returns null for null input. Otherwise it returns a new ArrayList holding the same element
    // references, so changing the copy's structure does not touch the source.
    public static <T> ArrayList<T> copy(List<T> source) {
        if (source == null) {
            return null;
        }
        ArrayList<T> result = new ArrayList<>(source.size());
        result.addAll(source);
        return result;
    }

    // Decodes a stream downscaled to about reqWidth x reqHeight. It needs two reads of the same
    // data, so it relies on mark/reset to rewind the stream between the bounds pass and the real
    // decode.
    public static Bitmap decodeSampledBitmap(InputStream is, int reqWidth, int reqHeight) {
        if (is == null) {
            return null;
        }

        Bitmap bitmap = null;

        // Decode bitmap with inJustDecodeBounds = true, to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth/outHeight and returns
        // no pixel data.
        options.inJustDecodeBounds = true;
        if (is.markSupported()) {
            // The read limit of 1000 bytes bounds how far the bounds pass may read while reset can
            // still rewind.
            is.mark(1000);
        }
        bitmap = BitmapFactory.decodeStream(is, null, options);
        if (is.markSupported()) {
            try {
                // If the bounds pass read past the marked limit, reset may throw, and the method
                // then gives up with null instead of decoding from the wrong position.
                is.reset();
            } catch (IOException e) {
                return null;
            }
        }
        // Raw height and width of image
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        try {
            // An out-of-memory error during the full decode is turned into a null result.
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }

        return bitmap;
    }

    // Reads only the image dimensions, leaving them in outWidth/outHeight of the returned options,
    // and then rewinds the stream if it supports mark. It returns null for a null stream or a
    // failed rewind.
    public static BitmapFactory.Options decodeStream(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }



        // Decode bitmap with inJustDecodeBounds = true, to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (inputStream.markSupported()) {
            inputStream.mark(1000);
        }
        BitmapFactory.decodeStream(inputStream, null, options);
        if (inputStream.markSupported()) {
            try {
                inputStream.reset();
            } catch (IOException e) {
                return null;
            }
        }

        return options;
    }


    // Positions at or beyond the list size, and empty or null lists, are ignored.
    public static void delete(ArrayList<? extends Object> list, int position) {
        if( !isEmpty(list) && position < list.size() )
            list.remove(position);
    }


    /**
     * if the target string is empty, return the default string
     * @param target target string
     * @param defaultStr default string
     * @return defaultStr if the param target is empty, else target
     */
    public static String emptyAs(String target, String defaultStr){
        return BaseUtils.emptyAs(target, defaultStr);
    }


    /**
     * check whether two lists are same.
     * @param lhs one list
     * @param lhs2 another
     * @return true if two lists are same, else false
     */
    public static boolean equals(List lhs, List lhs2){
        // Two nulls count as equal. A null and a non-null list do not.
        if(lhs == null && lhs2 == null)
            return true;
        else if( lhs != null && lhs2 != null){
            if( lhs.size() != lhs2.size() )
                return false;

            int size = lhs.size();
            for(int i = 0 ; i < size ; i++){
                // Compares element by element in order with equals, so the same elements in a
                // different order count as unequal.
                if(!lhs.get(i).equals(lhs2.get(i)))
                    return false;
            }

            return true;
        }

        return false;
    }


    /**
     * execute task in ui thread
     *
     * @param task task to be executed
     */
    public static void excuteInUiThread(Runnable task) {
        // Runs the task immediately on the caller's stack when already on the main looper.
        // Otherwise it hands the task to HandlerUtils.post and returns without waiting.
        if (isInMainThread()) {
            task.run();
        } else {
            HandlerUtils.post(task);
        }
    }


    /**
     * 过滤一个容器中的元素
     *  @param collection 需要被过滤的原始容器
     * @param predicate 容器元素过滤条件
     * @param <T> 容器中元素的类型
     * @return 新的容器
     */
    public static <T> ArrayList<T> filter(Collection<T> collection, Filter<T> predicate) {
        // Always returns a new list, empty for a null collection, so callers never get null back.
        ArrayList<T> ret = new ArrayList<>();
        if (collection != null) {
            for (T element : collection) {
                if (predicate.accept(element)) {
                    ret.add(element);
                }
            }
        }

        return ret;
    }

    public static <T> ArrayList<T> filterNull(Collection<T> collection) {
        // Same as filter with a predicate that keeps only non-null elements.
        return filter(collection, new NullFilter<T>());
    }

    /**
     * 访问一个容器中的所有元素
     * @param collection 需要被访问的原始容器
     * @param visitor 容器元素的访问者
     * @param <T> 容器中元素的类型
     */
    public static <T> void forEach(Collection<T> collection, Visitor<T> visitor) {
        Utils.forEach(collection, visitor, false);
    }

    public static <T> void forEachNotNull(Collection<T> collection, Visitor<T> visitor) {
        forEach(collection, visitor, true);
    }

    // When notNull is true, null elements are skipped. When false, the visitor receives them too.
    // A null collection or a null visitor does nothing.
    public static <T> void forEach(Collection<T> collection, Visitor<T> visitor, boolean notNull) {
        if (collection != null && visitor != null) {
            for (T element : collection) {
                if (notNull && element == null) {
                    continue;
                }
                visitor.visit(element);
            }
        }
    }



    /**
     * format the date by formatter
     * @param formatter format
     * @param time the date
     * @return the date string
     */
    public static String formatDate(String formatter, long time){
        // Zero and negative timestamps give an empty string rather than a formatted epoch date.
        if(time <= 0)   return "";

        // A new SimpleDateFormat is built on each call with the default locale. The pattern comes
        // straight from the caller.
        SimpleDateFormat dataFormat = new SimpleDateFormat(formatter);
        return dataFormat.format(new Date(time));
    }


    public static <E> E get(List<E> list, int index) {
        // size() treats a null list as size 0, so a null list and any out-of-range index both
        // return null.
        if (index < 0 || size(list) <= index) {
            return null;
        }
        return list.get(index);
    }


    public static int getColor(int id){
        return getResources().getColor(id);
    }


    /**
     * 获取域名
     */
    public static String getDomainName(String url){
        String ret = null;
        if(!TextUtils.isEmpty(url)) {
            try {
                Pattern p = Pattern.compile("[^//]*?\\.(com|cn|net|org|biz|info|cc|tv)", Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(url);
                if (m.find()) {
                    ret = m.group();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }


    /**
     * 增加左边图片
     * @param resId 图片资源id
     * @param paddingWidth 图片与文字之间透明占位的宽度
     * @param cs 文字
     * @param width 图片资源id宽度
     * @param height 图片资源id高度
     * @param offset 文字相对于图片居中对齐时的偏移值（可正可负）
     */
    public static SpannableStringBuilder getDrawableLeftText(int resId, int paddingWidth, CharSequence cs, int width, int height, float offset){
        // Builds text with a picture on its left, sized width x height, then a transparent gap of
        // paddingWidth, then cs shifted vertically by offset.
        SpannableStringBuilder ssb;
        Drawable drawable;
        // Placeholder text of ten characters: "img" (indices 0 to 3) is covered by the picture
        // span and "padding" (indices 3 to 10) by the transparent span, so neither word is ever
        // shown as text.
        String emptyStr = "img" + "padding";
        ssb = new SpannableStringBuilder(emptyStr);
        drawable = ContextCompat.getDrawable(UtilsConfig.getAppContext(), resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            CenterTextViewImageSpan span = new CenterTextViewImageSpan(drawable, 2);//上下居中
            ssb.setSpan(span, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        //透明图片设置宽度占位符
        drawable = ContextCompat.getDrawable(UtilsConfig.getAppContext(), R.drawable.transparent);
        if (drawable != null) {
            drawable.setBounds(0, 0, paddingWidth, 2);
            ImageSpan span = new ImageSpan(drawable);
            ssb.setSpan(span, 3, emptyStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // cs starts right after the ten placeholder characters, so its span runs from 10 to 10 +
        // cs.length().
        ssb.append(cs);
        ssb.setSpan(new VerticalCenterSpan(offset), emptyStr.length(), emptyStr.length() + cs.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * 增加左边图片，并在图片与文字之间增加一个透明占位图片
     * @param resId 图片资源id
     * @param width 透明占位图片的宽度
     * @param cs 文字
     */
    public static SpannableStringBuilder getDrawableLeftText(int resId, int width, CharSequence cs){
        // Same layout as the six-argument version, except that the picture keeps its intrinsic
        // size and no vertical offset span is applied to the text.
        SpannableStringBuilder ssb;
        Drawable drawable;
        String emptyStr = "img" + "padding";
        ssb = new SpannableStringBuilder(emptyStr);
        drawable = ContextCompat.getDrawable(UtilsConfig.getAppContext(), resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterTextViewImageSpan span = new CenterTextViewImageSpan(drawable, 2);//上下居中
            ssb.setSpan(span, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        //透明图片
        drawable = ContextCompat.getDrawable(UtilsConfig.getAppContext(), R.drawable.transparent);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, 2);
            ImageSpan span = new ImageSpan(drawable);
            ssb.setSpan(span, 3, emptyStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        ssb.append(cs);

        return ssb;
    }


    /**
     * 获取字符串中特定标出颜色后的字符串
     * @param src 原字符串
     * @param start 开始位置
     * @param length 标出颜色的长度
     * @param colorId 字符颜色
     */
    public static SpannableString getHighlightText(CharSequence src, int start, int length, int colorId){
        // Colours the characters from start to start + length; the span range must lie inside src
        // or setSpan throws.
        int color = getResources().getColor(colorId);
        SpannableString hightlightText = new SpannableString(src);
        hightlightText.setSpan(new ForegroundColorSpan(color), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return hightlightText;
    }

    public static LayoutInflater getInflater() {
        return LayoutInflater.from(UtilsConfig.getAppContext());
    }


    /**
     * Get and int value from json object by a key.
     * @param json source json object
     * @param key key
     * @return return 0 if the key dose not in the json[that means, json.getInt(key) fail]
     */
    public static int getInt(JSONObject json, String key){
        // Missing keys, values that cannot be read as an int and a null json all give 0, through
        // the three-argument overload.
        return getInt(json, key, 0);
    }

    // Cache from domain name to resolved address string, shared by all callers and never cleared.
    public static final HashMap<String, String> domainIpMap = new HashMap<>();
    // Returns the cached address when present. Otherwise it resolves the name, which may block on
    // DNS, and caches the result.
    public static String getIp(String domain){
        String itemIp = null;
        if (!TextUtils.isEmpty(domain)) {
            itemIp = domainIpMap.get(domain);
            if (TextUtils.isEmpty(itemIp)) {
                try {
                    InetAddress netAddress = InetAddress.getByName(domain);
                    itemIp = netAddress.getHostAddress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(itemIp)) {
                    // A failed lookup stores this marker text, so later calls for the same domain
                    // return it without trying again.
                    itemIp = "ip address not found!";
                }
                domainIpMap.put(domain, itemIp);
            }
        }
        return itemIp;
    }


    // If the audio service call throws, 10 is returned in place of the real maximum.
    public static int getMaxStreamVolume(int streamType) {
        try {
            AudioManager am = (AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            return am.getStreamMaxVolume(streamType);
        } catch (Throwable ex) {
        }
        return 10;
    }


    public static String getMetaInfo(Context ctx, String key){
        ApplicationInfo appInfo = null;
        try {
            appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns null when the package lookup fails. It reads from the metaData bundle of the
        // app's own package.
        return appInfo != null ? appInfo.metaData.getString(key) : null;
    }


    /**
     * 获取消息数目(0是空，1至99为实际数，100及以上为99+)
     */
    public static String getMsgCountString(int count){
        // Examples: 0 or -3 give "", 42 gives "42", 150 gives "99+".
        if(count <= 0)
            return "";
        else if(count > 99)
            return "99+";
        else
            return String.valueOf(count);
    }


    /**
     * 获取带括号的消息数目(0是空，1至99为实际数，100及以上为99+)
     */
    public static String getMsgCountWithParenthese(int count){
        String s = Utils.getMsgCountString(count);
        // A zero or negative count gives no parentheses at all, rather than "()".
        if(isEmpty(s)){
            return "";
        }
        else{
            return "(" + s + ")";
        }
    }


    public static String getObjectIdentity(Object object) {
        if (object == null) {
            return null;
        }

        // identityHashCode ignores any overridden hashCode, so two equal but distinct objects
        // still get different identities.
        return object.getClass().getSimpleName() + '@' + System.identityHashCode(object);
    }


    public static <T> T getReferredObject(WeakReference<T> weakObj){
        return weakObj != null ? weakObj.get() : null;
    }


    // On a background thread, when the context has no resources yet, this polls every 5 ms until
    // they appear; interrupts are swallowed and the loop keeps waiting. On the main thread a null
    // result is returned as is.
    public static Resources getResources(){
        Resources res = UtilsConfig.getAppContext().getResources();
        boolean isSubThread = isSubThread();
        if(res == null && isSubThread){
            for(;;){
                if(res != null)
                    break;

                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                }
                res = UtilsConfig.getAppContext().getResources();
            }
        }
        return res;
    }


    public static int getScreenCenter(Activity activity) {
        // Half of the screen height left after subtracting the status bar height taken from the
        // activity's window.
        int center = (getScreenHeight() - getStatusBarHeight(activity)) / 2;
        return center;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int heightPixels = dm.heightPixels;
        return heightPixels;
    }

    public static int getScreenWidth(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        return widthPixels;
    }


    public static int getStatusBarHeight(Activity activity){
        if (activity == null) {
            // Without an activity, a fixed 50 is returned instead of a measured height.
            return 50;
        }

        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        // The top of the window's visible display frame is used as the status bar height.
        return frame.top;
    }


    public static int getStreamVolume(int streamType){
        AudioManager am = (AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamVolume(streamType);
    }


    public static String getString(int id){
        try {
            // Any lookup failure, such as an unknown id, gives an empty string. The formatted
            // overload below has no such catch.
            return getResources().getString(id);
        } catch (Exception ex) {
            return "";
        }
    }

    public static String getString(int id, Object... formatArgs){
        return getResources().getString(id, formatArgs);
    }


    public static String getStringColor(int colorId){
        // Keeps only the red, green and blue bytes and drops alpha. For example, 0xFF12AB34 gives
        // "#12ab34".
        int color = getResources().getColor(colorId);
        StringBuffer sb = new StringBuffer().append("#");
        sb.append(Integer.toHexString((color & 0xff0000) >> 16)).append(Integer.toHexString((color & 0x00ff00) >> 8));
        sb.append(Integer.toHexString(color & 0x0000ff));

        return sb.toString();
    }


    public static int getUid(String pkg) {
        PackageManager pm = UtilsConfig.getAppContext().getPackageManager();
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // 0 is returned when the package is not installed.
        return ai != null ? ai.uid : 0;
    }


    public static String getVersion(){
        String ver = null;
        try{
            PackageInfo pInfo = UtilsConfig.getAppContext().getPackageManager()
                    .getPackageInfo(UtilsConfig.getAppContext().getPackageName(), 0);
            ver = pInfo.versionName;

        }catch(Exception  e){
            e.printStackTrace();
        }
        // null when the package info cannot be read.
        return ver;

    }


    public static boolean inRange(Collection<? extends Object> c, int index) {
        // true only for a non-null collection and 0 <= index < size.
        return c != null && index >= 0 && index < c.size();
    }


    // Inserts a comma every three digits counting from the right. For 1234567 (length 7) gap is 2:
    // the first pass gives "1234,567", the second "1,234,567". Cut points come from the original
    // length, and each insertion happens to the right of the next cut, so earlier commas do not
    // shift it.
    public static String intToSpecialString(int value) {
        String str = value + "";
        int strLength = str.length();
        if (strLength > 0) {
            int gap = (strLength - 1) / 3;
            for (int i = 0; i < gap; i++) {
                str = str.substring(0, strLength - ((i + 1) * 3))
                        + ","
                        + str.substring(strLength - ((i + 1) * 3),
                        str.length());
            }
        }
        return str;
    }


    public static boolean isAttachedToWindow(View v) {
        boolean isAttached = false;

        if (v != null) {
            // From KitKat on, the platform method is used. Before that, a view counts as attached
            // when its private mAttachInfo field, read by reflection through SystemReflectUtil, is
            // non-null.
            if (AndroidUtils.hasKitKat()) {
                isAttached = v.isAttachedToWindow();
            } else {
                isAttached = SystemReflectUtil.getField(View.class, "mAttachInfo", v) != null;
            }
        }

        return isAttached;
    }


    public static boolean isBluetoothA2dpOn() {
        boolean isBluetoothA2dpOn = false;
        try {
            AudioManager am = (AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            isBluetoothA2dpOn = am.isBluetoothA2dpOn();
        } catch (Throwable ex) {
        }
        return isBluetoothA2dpOn;
    }


    public static boolean isChineseCharacter(char c){
        // UnicodeBlock.of returns null for unassigned chars, which is not a key, so those give
        // false.
        return CHINESE_UNICODE_BLOCKS.containsKey(UnicodeBlock.of(c));
    }



    public static boolean isEmpty(CharSequence str){
        return BaseUtils.isEmpty(str);
    }

    public static boolean isEmpty(String str) {
        return BaseUtils.isEmpty(str);
    }

    /**
     * 不是true
     */
    public static boolean isFalse(int value) {
        // Any value other than exactly 1 counts as false, including 2 and negatives.
        return !isTrue(value);
    }


    public static boolean isHeadSetOn() {
        boolean isHeadSetOn = false;
        try {
            AudioManager am = (AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            // Reports true for either a wired headset or Bluetooth A2DP audio. If the audio
            // service throws, it falls back to false.
            isHeadSetOn = am.isWiredHeadsetOn() || am.isBluetoothA2dpOn();
        } catch (Throwable ex) {
        }
        return isHeadSetOn;
    }


    public static boolean isInMainThread(){
        // Compares this thread's looper with the main one. A thread without a looper gets null and
        // so counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }


    public static boolean isInstalled(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            PackageInfo packageInfo = UtilsConfig.getAppContext().getPackageManager()
                    .getPackageInfo(pkgName, 0);
            // A package that is not installed usually shows up as NameNotFoundException, caught
            // below, rather than as a null result.
            if (packageInfo == null) {
                return false;
            } else {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public static boolean isIntInArray(int val, int[] arr) {
        if (arr == null || arr.length == 0) {
            return false;
        }

        for (int i : arr) {
            if (i == val) {
                return true;
            }
        }

        return false;
    }


    // 判断扬声器是否打开
    public static boolean isSpearkOn() {
        // Starts at true, so a failure in the audio service reports the speaker as on.
        boolean isSpearkOn = true;
        try {
            AudioManager am = (AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            isSpearkOn = am.isSpeakerphoneOn();
        } catch (Throwable ex) {
        }
        return isSpearkOn;
    }


    public static boolean isSubThread(){
        Thread uiThread = Looper.getMainLooper().getThread();
        Thread currentThread = Thread.currentThread();

        // Compares thread identity directly, so it does not depend on whether the current thread
        // has a looper.
        return currentThread != uiThread;
    }


    public static boolean isUIThread(){
        return Thread.currentThread().equals(Looper.getMainLooper().getThread());
    }


    public static boolean isValidBitmap(Bitmap bitmap) {
        // A recycled bitmap counts as invalid even though the reference is non-null.
        return bitmap != null &&  !bitmap.isRecycled();
    }

    public static boolean isWiredHeadsetOn() {
        boolean isHeadSetOn = false;
        try {
            AudioManager am = (AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            isHeadSetOn = am.isWiredHeadsetOn();
        } catch (Throwable ex) {
        }
        return isHeadSetOn;
    }


    public static <T> T lastElement(List<T> list){
        if( isEmpty(list) )
            return null;

        // LinkedList.getLast avoids the index walk that get(size - 1) would need on a linked list.
        return list instanceof LinkedList ? ((LinkedList<T>)list).getLast() : list.get( list.size()-1 );

    }


    /**
     * notify data with params view and adapter.
     */
    public static boolean notifyDataSetChanged(View view, BaseAdapter adapter){
        boolean ret = false;

        // Notifies only when both are given and the view is attached to a window. The return value
        // tells whether the notification was sent.
        if( view != null && adapter != null ){
            if( isAttachedToWindow(view) ) {
                adapter.notifyDataSetChanged();
                ret = true;
            }
        }

        return ret;
    }


    public static int nullAs(Integer obj, int defaultVal) {
        return BaseUtils.nullAs(obj, defaultVal);
    }

    public static int nullAsNil(Integer num) {
        // null becomes 0. Other values are unboxed unchanged.
        return num == null ? 0 : num;
    }


    public static void openApp(String scheme, Context ctx){
        // Opens the scheme as an ACTION_VIEW intent. A null context or an empty scheme does
        // nothing.
        if(ctx != null && !TextUtils.isEmpty(scheme)){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            ctx.startActivity(intent);
        }
    }


    public static int optInt(String str){
        return BaseUtils.optInt(str, 0);
    }

    public static int optInt(String str, int defaultVal){
        return BaseUtils.optInt(str, defaultVal);
    }


    /**
     * Get a long value from string.
     * @return if str is wrong or empty, return the param defaultVal.
     */
    public static long optLong(String str, long defaultVal){
        return BaseUtils.optLong(str, defaultVal);
    }


    public static void setStreamVolume(int streamType, int index, int flags) {
        AudioManager am = (AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        am.setStreamVolume(streamType, index, flags);
    }


    public static int size(Collection<? extends Object> c){
        if(c == null)   return 0;
        return c.size();
    }


    public static <T> ArrayList<T> subArray(ArrayList<T> source, int begin, int end){
        // subList is only a view of the source. Wrapping it in a new ArrayList makes an
        // independent copy. The end index is exclusive, and a bad range throws.
        return new ArrayList<>(source.subList(begin, end));
    }



    public static String subZeroAndDot(String s) {
        // Runs only when a '.' appears after the first character, so "100" keeps its zeros.
        // Examples: "1.500" gives "1.5", and "2.0" goes to "2." and then "2".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }


    public static String time2String(long totalSeconds) {
        // Only exactly zero gives an empty string. Other values are split into hours, minutes and
        // seconds.
        if(totalSeconds == 0){
            return "";
        }

        StringBuffer sb = new StringBuffer();
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        // Examples: 3725 gives hours 1, minutes 2, seconds 5, formatted "1:02:05"; 125 has no
        // hours and gives "02:05".
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return extracted(sb).format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return extracted(sb).format("%02d:%02d", minutes, seconds).toString();
        }
    }


    /**
     * 全角字符串转换为半角字符串
     * @param input 需要转为半角的字符串
     * @return 半角字符串
     **/
    public static String toDBC(String input) {
        // Uses the same values as the SBC/DBC constants above. The full-width space becomes an
        // ASCII space, and each char strictly between 65280 and 65375 moves down by 65248, e.g.
        // 'Ａ' (65313) becomes 'A' (65).
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    public static String toString(Object o){
        // Uses the object's own hashCode, unlike getObjectIdentity. A String "a" gives "[String,
        // 97]".
        return o == null ? "null" : '[' + o.getClass().getSimpleName() + ", " + o.hashCode() + ']';
    }


    public static Formatter extracted(StringBuffer sb) {
        // The Formatter writes into the given buffer with the device's default locale, so
        // time2String can call toString() on it to read the result.
        return new Formatter(sb, Locale.getDefault());
    }


    public static int getInt(JSONObject json, String key, int def) {
        try{
            // Any exception, including a null json, a missing key or an unreadable value, falls
            // back to def.
            return json.getInt(key);
        } catch (Exception e) {
            return def;
        }
    }

    public static boolean isEmpty(Collection<? extends Object> col) {
        return BaseUtils.isEmpty(col);
    }

    public static boolean nullAs(Boolean obj, boolean defaultVal) {
        return BaseUtils.nullAs(obj, defaultVal);
    }

    public static boolean isEmpty(Map<? extends Object, ? extends Object> map) {
        return BaseUtils.isEmpty(map);
    }

    public static String nullAs(String obj, String defaultVal) {
        return BaseUtils.nullAs(obj, defaultVal);
    }

    public static String nullAsNil(String str) {
        return str == null ? "" : str;
    }

    public static long nullAs(Long obj, long defaultVal) {
        return BaseUtils.nullAs(obj, defaultVal);
    }

    public static long nullAsNil(Long num) {
        return num == null ? 0 : num;
    }

    public static boolean isOdd(int value) {
        // Tests the lowest bit, which also works for negatives: -3 & 1 is 1, so -3 is odd.
        return (value & 0x1) != 0;
    }

    public static boolean isTrue(int value) {
        return value == 1;
    }

    public static boolean isEmpty(byte[] bytes) {
        return !(bytes != null && bytes.length > 0);
    }

    public static boolean equals(Object a, Object b) {
        // Null-tolerant equality: two nulls are equal, one null is not, otherwise a.equals(b)
        // decides.
        if (a == null && b == null) {
            return true;
        } else if (a != null && b != null) {
            return a.equals(b);
        } else {
            return false;
        }
    }

    public static boolean isEmpty(String[] array) {
        return BaseUtils.isEmpty(array);
    }

    public static boolean equals(float a, float b) {
        return Math.abs(a - b) < MIN_FLOAT_DELTA;
    }

    public static boolean isEmpty(SparseArray array) {
        // A null array counts as empty.
        return array == null || array.size() <= 0;
    }

    public static <T> boolean equals(Collection<T> a, Collection<T> b, Comparator<T> comparator) {
        // The same instance, including both null, counts as equal without iterating.
        if (a == b) {
            return true;
        }

        // Sizes are checked first, so both iterators run out together and no leftover elements
        // need checking.
        if (a == null || b == null || a.size() != b.size()) {
            return false;
        }

        Iterator<T> itA = a.iterator();
        Iterator<T> itB = b.iterator();
        while (itA.hasNext() && itB.hasNext()) {
            // Order-sensitive: elements are paired by iteration position, so unordered collections
            // such as hash sets may compare unequal even with the same contents.
            if (comparator.compare(itA.next(), itB.next()) != 0) {
                return false;
            }
        }

        return true;
    }

    public static boolean isEmpty(ListenerMgr<? extends Object> mgr) {
        // A null manager counts as empty.
        return mgr == null || mgr.size() == 0;
    }

    // Same two-pass scheme as the stream version, but a resource can be decoded twice without any
    // rewind.
    public static Bitmap decodeSampledBitmap(Resources res, int id, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        // Decode bitmap with inJustDecodeBounds = true, to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, id, options);
        // Raw height and width of image
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        try {
            bitmap = BitmapFactory.decodeResource(res, id, options);
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }

        return bitmap;
    }

    // A file path is reopened on each decode, so no mark/reset is needed. An out-of-memory error
    // in the bounds pass is ignored and the sample size is then worked out from whatever bounds
    // were filled in.
    public static Bitmap decodeSampledBitmap(String pathName,
                                             int reqWidth, int reqHeight) {
        Bitmap bitmap = null;

        // Decode bitmap with inJustDecodeBounds = true, to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(pathName, options);
        } catch (OutOfMemoryError e) {
        }
        // Raw height and width of image
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        try {
            bitmap = BitmapFactory.decodeFile(pathName, options);
        } catch (OutOfMemoryError e) {
            // An out-of-memory error during the full decode is turned into a null result.
            bitmap = null;
        }

        return bitmap;
    }

}
