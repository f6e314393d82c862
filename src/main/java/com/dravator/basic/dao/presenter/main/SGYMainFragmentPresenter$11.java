package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * Maps a raw response body to a NewsContentResult, leaving the parsing to
 * ParseNewsUtils.parseNewsContent.
 */
class SGYMainFragmentPresenter$11
  implements Function<ResponseBody, NewsContentResult>
{
  @Override
  public NewsContentResult apply(ResponseBody body)
  {
    return ParseNewsUtils.parseNewsContent(body);
  }
}
