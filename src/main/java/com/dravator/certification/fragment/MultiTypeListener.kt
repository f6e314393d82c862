/*
 * Adapts one object to several callback interfaces at once, choosing each callback's behaviour by
 * the type code passed to the constructor. Each override switches on type on its own, so a code
 * picks a branch only in the callbacks that list it and falls to the else branch everywhere else.
 * Most of the work is in apply. It maps a string to a Uri, or to a bitmap that it hands to
 * CodeUtils.helper for analysis. It returns an empty string when no bitmap can be made.
 */
package com.dravator.certification.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bigkoo.pickerview.listener.CustomListener
import com.iflytek.cloud.InitListener
import com.dravator.client.count.RetrofitClients
import com.dravator.client.log.Logger
import com.dravator.xinhuasdk.rqcode.CodeUtils
import com.dravator.xinhuasdk.utils.HToast
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView
import io.reactivex.functions.Consumer
import net.dravator.tts.XfWordRecognizer
import okhttp3.logging.HttpLoggingInterceptor
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class MultiTypeListener(val type: Int) : CustomListener, HttpLoggingInterceptor.Logger,
Consumer<Any?>, X5AdvancedWebView.IScrollChangeListener, OnApplyWindowInsetsListener, io.reactivex.functions.Function<Any?, Any?>,InitListener {

    override fun customLayout(v: View?) {
       // Type 0 selects the company picker layout and type 1 the government one; every other code
       // gets the personal layout.
       when(type){
           0 -> {
               McCompanyFragment.setupPickerLayout(v)
           }
           1 ->{
               McGovernmentFragment.setupPickerLayout(v)
           }
           else -> {
               McPersonalFragment.setupPickerLayout(v)
           }
       }
    }

    override fun accept(t: Any?) {
        when (type) {
            6, 7, 9, 10, 11, 12 -> {
                HToast.show("保存失败,请检查网络是否正常")
            }
            else -> {
                HToast.show("保存失败,请检查网络是否正常")
            }
        }
    }

    override fun apply(t: Any): Any? {
        when(type){
            15 ->{
                // t is cast to String?, so any non-string input throws ClassCastException before
                // decoding starts.
                val base64Image = t as String?
                val bitmap = if (TextUtils.isEmpty(base64Image)) {
                    null
                } else {
                    try {
                        // Only the text after the first comma is decoded, as in "header,payload".
                        // With no comma, s[1] throws, and the catch turns that into a null bitmap.
                        val s = base64Image!!.split(",")
                        //使用Base64进行解码
                        val iv = Base64.decode(s[1], Base64.DEFAULT)
                        BitmapFactory.decodeByteArray(iv, 0, iv.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                // A null bitmap yields ""; otherwise the result is whatever analyseBitmap returns,
                // or null when CodeUtils.helper is null.
                return if (bitmap == null) "" else CodeUtils.helper?.analyseBitmap(bitmap)
            }
            // Type 3 only parses the string into a Uri, with no network or decoding work.
            3 ->{ return Uri.parse(t as String) }
            else -> {
               // Every other type treats t as an image URL and downloads it synchronously. On
               // Android, this must run off the main thread.
               val imageUrl: String? = t as String?
               var image: InputStream? = null
               var httpUrlConnection: HttpURLConnection? = null
               val bitmap: Bitmap? = if (TextUtils.isEmpty(imageUrl)) {
                   null
               } else {
                   var bitmap: Bitmap? = null
                   try {
                       val url = URL(imageUrl)
                       httpUrlConnection = url.openConnection() as HttpURLConnection
                       httpUrlConnection.connectTimeout = 5000 // 设置连接超时时间
                       httpUrlConnection.requestMethod = "GET" // 设置获取数据的方式
                       // Any response other than 200 leaves bitmap null, so the method returns "".
                       if (httpUrlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                           val outputStream = ByteArrayOutputStream()
                           val bytes = ByteArray(1024)
                           var len: Int
                           image = httpUrlConnection.inputStream
                           while (image.read(bytes).also { len = it } != -1) {
                               outputStream.write(bytes, 0, len)
                           }
                           image.close()
                           outputStream.close()
                           val datas = outputStream.toByteArray()
                           val options = BitmapFactory.Options()
                           // This first pass fills only outWidth and outHeight in options, without
                           // allocating pixels.
                           options.inJustDecodeBounds = true
                           BitmapFactory.decodeByteArray(
                               datas,
                               0,
                               datas.size,
                               options
                           ) // 调用此方法得到options得到图片的大小
                           val size = 512
                           val height = options.outHeight
                           val width = options.outWidth
                           // Images with either side above 200 are decoded with downsampling;
                           // smaller images are enlarged instead.
                           if (height > 200 || width > 200) {
                               var scale = 1 // scale=1表示不缩放
                               if (height > size || width > size) { // 如果高度宽度大于设定宽度，则进行缩放
                                   val heightSize = height / 2
                                   val widthSize = width / 2
                                   // Example: a 3000x2000 image halves to 1500x1000, and scale
                                   // goes from 1 to 2. At scale 2 the halves are 750 and 500, and
                                   // 500 is not above 512, so scale stays 2 and the image decodes
                                   // at about 1500x1000. Both halves must exceed 512 to double, so
                                   // a 3000x800 image keeps scale 1.
                                   while (heightSize / scale > size && widthSize / scale > size) {
                                       scale *= 2
                                   }
                               }
                               if (scale <= 0) { // 设置缩放比例
                                   scale = 2
                               }
                               options.inSampleSize = scale
                               options.inJustDecodeBounds = false // 注意：这一句千万不能少，否则无法生成图片
                               bitmap = BitmapFactory.decodeByteArray(
                                   datas,
                                   0,
                                   datas.size,
                                   options
                               )
                           } else {
                               options.inSampleSize = 1
                               options.inJustDecodeBounds = false
                               // Small images are decoded at full size and then scaled by 1.5 with
                               // filtering. For example, 200x120 becomes 300x180. The unscaled bmp
                               // is recycled after the scaled bitmap is made.
                               val bmp = BitmapFactory.decodeByteArray(
                                   datas,
                                   0,
                                   datas.size,
                                   options
                               )
                               val matrix = Matrix()
                               matrix.postScale(1.5f, 1.5f)
                               bitmap = Bitmap.createBitmap(
                                   bmp,
                                   0,
                                   0,
                                   options.outWidth,
                                   options.outHeight,
                                   matrix,
                                   true
                               )
                               if (!bmp.isRecycled()) {
                                   bmp.recycle()
                               }
                           }
                       }
                   } catch (e: Exception) {
                       e.printStackTrace()
                   } finally {
                       try {
                           // The finally block closes the stream and disconnects even when reading
                           // or decoding threw.
                           image?.close()
                       } catch (e: IOException) {
                           e.printStackTrace()
                       }
                       httpUrlConnection?.disconnect()
                   }
                   bitmap
               }
               return if (bitmap == null) "" else CodeUtils.helper?.analyseBitmap(bitmap)
            }
        }

    }
    override fun log(message: String) {
      when(type){
          // Type 4 sends HTTP log lines to the client Logger; every other type forwards them to
          // RetrofitClients.logMessage.
          4 ->{
              Logger.info(message)
          }
          else ->{
              RetrofitClients.logMessage(message)
          }
      }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // WindowInsetsCompat.Type 位掩码
        val barInsets = insets.getInsets(647)
        v.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom)
        return insets
    }

    override fun onInit(code: Int) {
        when(type){
            // Type 17 logs every init code as an error, plus a second message for a nonzero code.
            // All other types log only nonzero codes, at info level. In both cases, 0 counts as
            // success.
            17 ->{
                com.dravator.basic.common.utils.Logger.error("InitListener init() code = $code")
                if (code != 0) {
                    com.dravator.basic.common.utils.Logger.error("初始化失败,错误码：$code")
                }
            }
            else -> {
                if (code != 0) {
                    com.dravator.basic.common.utils.Logger.info(XfWordRecognizer::class.java.name + ":初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案")
                }
            }
        }
    }
}
