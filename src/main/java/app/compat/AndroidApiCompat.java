package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.media.session.MediaSession;
import android.os.Trace;
import android.text.TextPaint;
import android.view.Window;
import android.view.inspector.PropertyMapper;

import java.util.concurrent.Executor;
import java.util.function.IntFunction;

/**
 * android API 版本兼容工具
 */
public abstract class AndroidApiCompat {


    /**
     * 映射 autoSizeStepGranularity 属性
     *
     * @param propertyMapper 属性映射
     * @param attributeId    查找属性id
     * @return 映射得到的属性id
     */
    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int attributeId) {
        // The returned id must later be read with the matching PropertyReader call: readInt for
        // mapInt, readObject for mapObject. The name string must equal the attribute name exactly.
        return propertyMapper.mapInt("autoSizeStepGranularity", attributeId);
    }

    /**
     * 映射 checkMarkTintMode 属性
     */
    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("checkMarkTintMode", attributeId);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent service, Executor executor, ServiceConnection conn) {
        // This is the Executor overload of bindService, so connection callbacks run on executor.
        // The flags are a fixed value. The boolean is the system's answer to the bind request.
        return context.bindService(service, 4225, executor, conn);
    }

    /**
     * 映射 backgroundTint 属性
     */
    public static int mapBackgroundTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("backgroundTint", attributeId);
    }


    /**
     * 映射 buttonTint 属性
     */
    public static int mapButtonTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("buttonTint", attributeId);
    }


    /**
     * 映射 backgroundTintMode 属性
     */
    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("backgroundTintMode", attributeId);
    }

    /**
     * 映射 autoSizeMaxTextSize 属性
     */
    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", attributeId);
    }

    /**
     * 映射 tintMode 属性
     */
    public static int mapTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("tintMode", attributeId);
    }


    public static MediaSession createCastMediaSession(Context context) {
        // The third argument is the optional session info Bundle, passed as null. The tag is what
        // identifies this session in debugging output.
        return new MediaSession(context, "CastMediaSession", null);
    }

    /**
     * 映射 autoSizeMinTextSize 属性
     */
    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("autoSizeMinTextSize", attributeId);
    }

    /**
     * 映射 drawableTint 属性
     */
    public static int mapDrawableTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("drawableTint", attributeId);
    }

    /**
     * 映射 autoSizeTextType 枚举属性
     *
     * @param propertyMapper 属性映射
     * @param attributeId    查找属性id
     * @param enumMapper     从整型值到枚举名称的映射
     */
    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int attributeId, IntFunction enumMapper) {
        // enumMapper turns each int value into the name reported for it.
        return propertyMapper.mapIntEnum("autoSizeTextType", attributeId, enumMapper);
    }

    /**
     * 映射 drawableTintMode 属性
     */
    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("drawableTintMode", attributeId);
    }

    /**
     * 获得 offset 之后的光标位置（从左到右）
     *
     * @param paint  文本画笔
     * @param text   文本
     * @param start  上下文结束位置
     * @param offset 光标偏移
     */
    public static int nextTextRunCursor(TextPaint paint, CharSequence text, int start, int offset) {
        // The text context is always 0 to start, laid out left to right because isRtl is false.
        // offset must lie inside that range. CURSOR_AFTER gives the next cursor position after
        // offset.
        return paint.getTextRunCursor(text, 0, start, false, offset, Paint.CURSOR_AFTER);
    }


    /**
     * 禁用状态栏的强制对比度
     *
     * @param window 窗口
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    /**
     * 获得 offset 之前的光标位置（从左到右）
     *
     * @param paint     文本画笔
     * @param text      文本
     * @param start     上下文结束位置
     * @param direction 光标偏移
     */
    public static int textRunCursorWithDirection(TextPaint paint, CharSequence text, int start, int direction) {
        // The direction argument is passed as the cursor offset, not as a direction. CURSOR_BEFORE
        // gives the cursor position before it, within 0 to start.
        return paint.getTextRunCursor(text, 0, start, false, direction, Paint.CURSOR_BEFORE);
    }

    public static void setTraceCounter(long value, String name) {
        // Parameters arrive value first and name second, the reverse of Trace.setCounter. Swapping
        // them at a call site does not compile, because a String cannot pass as long.
        Trace.setCounter(name, value);
    }

    /**
     * 映射 buttonTintMode 属性
     */
    public static int mapButtonTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("buttonTintMode", attributeId);
    }

    /**
     * 映射 tint 属性
     */
    public static int mapTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("tint", attributeId);
    }

    /**
     * 映射 checkMarkTint 属性
     */
    public static int mapCheckMarkTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("checkMarkTint", attributeId);
    }
}
