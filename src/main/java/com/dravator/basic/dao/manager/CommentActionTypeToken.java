/*
 * Gson type token for a LinkedHashMap from String to CommentActionBean, so insertion order is
 * kept.
 */
package com.dravator.basic.dao.manager;

import com.google.gson.reflect.TypeToken;
import com.dravator.basic.dao.model.response.news.CommentActionBean;

import java.util.LinkedHashMap;

class CommentActionTypeToken extends TypeToken<LinkedHashMap<String, CommentActionBean>> {
}
