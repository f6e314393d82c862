/*
 * Presenter for a main fragment view, together with the RxJava callbacks its data streams use.
 * Observers consume channel lists, channel beans, news content, SixShuangResult and merged home
 * data. Function classes turn raw response bodies into news content through ParseNewsUtils. Others
 * map a service response or a failure to an Observable of ServiceBeanResult. Fallback functions
 * swap a failed stream for one empty result. Every nested class is static, so none holds a
 * reference to the presenter or shares state with it. The presenter itself only passes its context
 * and view to the base class.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.SixShuangResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.ServiceBeanResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ParseNewsUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.main.SGYMainFragmentWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public class SGYMainFragmentPresenter
  extends BasePresenter<SGYMainFragmentWrapper.View>
  implements SGYMainFragmentWrapper.Presenter
{
  public SGYMainFragmentPresenter(Context context, SGYMainFragmentWrapper.View view)
  {
    super(context, view);
    if (SiteUtil.isSiteVariant37()) {
      SiteUtil.isSiteVariant43();
    }
  }
  
  /**
   * Left empty, so errors passed to this presenter are dropped rather than forwarded to the view.
   */
  @Override
  public void handleError(boolean isError, String message, int code, String extra) {}
  
  /**
   * This class has no fields and serves as the element type observed by
   * HomeMergeDataObserver.
   */
  public static class HomeMergeData {}

  /**
   * Consumes the merged home data stream; onSubscribe discards the Disposable, so this observer
   * keeps no handle to cancel its subscription.
   */
  static class HomeMergeDataObserver
    implements Observer<SGYMainFragmentPresenter.HomeMergeData>
  {
    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable e)
    {
      e.printStackTrace();
      throw null;
    }

    @Override
    public void onNext(SGYMainFragmentPresenter.HomeMergeData data)
    {
      throw null;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}
  }

  /**
   * Shaped as an RxJava onErrorResumeNext handler for news content. A failing source is replaced
   * by a stream that emits one result and then completes, so downstream observers get onNext
   * instead of onError.
   */
  static class EmptyNewsContentFallback
    implements Function<Throwable, ObservableSource<? extends NewsContentResult>>
  {
    @Override
    public ObservableSource<? extends NewsContentResult> apply(Throwable e)
    {
      // For example, a failed news request yields a single NewsContentResult built by the
      // no-argument constructor, carrying no parsed content, followed by completion.
      return Observable.just(new NewsContentResult());
    }
  }

  /**
   * Same recovery as the news fallback, for service results. Any Throwable, whatever its type, is
   * turned into one empty ServiceBeanResult.
   */
  static class EmptyServiceResultFallback
    implements Function<Throwable, Observable<ServiceBeanResult>>
  {
    @Override
    public Observable<ServiceBeanResult> apply(Throwable e)
    {
      // A new instance on each error, so separate failures never share one result object.
      return Observable.just(new ServiceBeanResult());
    }
  }

  /**
   * Observes the SixShuangResult stream; like the other observers here, it ignores the Disposable
   * passed to onSubscribe.
   */
  static class SixShuangObserver
    implements Observer<SixShuangResult>
  {
    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable e)
    {
      throw null;
    }

    @Override
    public void onNext(SixShuangResult result)
    {
      throw null;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}
  }

  /**
   * Observes single ChannelBean items, not a whole ChannelListResult.
   */
  static class ChannelObserver
    implements Observer<ChannelBean>
  {
    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable e)
    {
      throw null;
    }

    @Override
    public void onNext(ChannelBean bean)
    {
      throw null;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}
  }

  static class NewsContentObserver
    implements Observer<NewsContentResult>
  {
    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable e)
    {
      throw null;
    }

    @Override
    public void onNext(NewsContentResult result)
    {
      throw null;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}
  }

  /**
   * Three ChannelListResult observers exist as separate classes, so each channel list request can
   * be handled independently.
   */
  static class ChannelListObserver
    implements Observer<ChannelListResult>
  {
    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable e)
    {
      throw null;
    }

    @Override
    public void onNext(ChannelListResult result)
    {
      throw null;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}
  }

  static class SecondChannelListObserver
    implements Observer<ChannelListResult>
  {
    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable e)
    {
      throw null;
    }

    @Override
    public void onNext(ChannelListResult result)
    {
      throw null;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}
  }

  static class ThirdChannelListObserver
    implements Observer<ChannelListResult>
  {
    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable e)
    {
      throw null;
    }

    @Override
    public void onNext(ChannelListResult result)
    {
      throw null;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}
  }

  static class SecondNewsContentObserver
    implements Observer<NewsContentResult>
  {
    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable e)
    {
      throw null;
    }

    @Override
    public void onNext(NewsContentResult result)
    {
      throw null;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}
  }

  /**
   * Shaped for Observable.map: turns a raw HTTP body into a NewsContentResult before it reaches a
   * news content observer.
   */
  static class NewsContentParser
    implements Function<ResponseBody, NewsContentResult>
  {
    @Override
    public NewsContentResult apply(ResponseBody body)
    {
      // Parsing is delegated entirely to ParseNewsUtils, so the result's format follows that
      // utility.
      return ParseNewsUtils.parseNewsContent(body);
    }
  }

  /**
   * Matches the onErrorResumeNext signature for the service stream, mapping a failure to a
   * replacement Observable.
   */
  static class ServiceResultErrorFunction
    implements Function<Throwable, Observable<ServiceBeanResult>>
  {
    @Override
    public Observable<ServiceBeanResult> apply(Throwable e)
    {
      throw null;
    }
  }

  /**
   * Matches the flatMap signature, turning a BaseResponse into an Observable of ServiceBeanResult.
   */
  static class ServiceResultFunction
    implements Function<BaseResponse, Observable<ServiceBeanResult>>
  {
    @Override
    public Observable<ServiceBeanResult> apply(BaseResponse response)
    {
      throw null;
    }
  }
}
