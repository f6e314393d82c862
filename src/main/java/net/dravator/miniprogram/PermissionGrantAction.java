/*
 * Answers a held WebView PermissionRequest with a yes/no result passed as a Kotlin Function1
 * argument.
 */
package net.dravator.miniprogram;

import android.webkit.PermissionRequest;

import kotlin.jvm.functions.Function1;

public final class PermissionGrantAction implements Function1 {
   public final PermissionRequest permissionRequest;
   public final String[] resources;

   public PermissionGrantAction(PermissionRequest request, String[] resources) {
      this.permissionRequest = request;
      this.resources = resources;
   }

   @Override
   public final Object invoke(Object granted) {
      // The argument is unboxed as Boolean, so null or a non-Boolean throws; true grants exactly
      // the stored resources, and false denies the whole request.
      if ((Boolean)granted) {
         this.permissionRequest.grant(this.resources);
      } else {
         this.permissionRequest.deny();
      }
      return null;
   }
}
