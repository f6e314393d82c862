/*
 * Subclass of BaseResponse2 with no members of its own, so all of its state comes from the base.
 */
package com.dravator.basic.dao.model.response.material;

import com.dravator.basic.common.base.BaseResponse2;

public class UploadPictureResponse extends BaseResponse2 {
}
