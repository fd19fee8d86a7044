package com.solbedor.shenluntiku.util;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.IView;
import me.garrevex.man.net.error.BusinessError;
import me.garrevex.man.net.error.ErrorInfo;

/**
 * Turns the server's answers into what presenters use. Every answer is checked: a status_code other
 * than BaseBean.SUCCESS becomes a BusinessError(ErrorInfo(code, message)). The two-argument forms
 * run the call on io and deliver on the main thread; those named for BaseBean unwrap its data (an
 * answer without data completes with no item). The view may be null (background calls).
 */
public class BaseBeanTransformer {

    /** Unwraps data, showing the view's loading while the call runs. */
    public static <T> Observable<T> transformWithLoading(Observable<? extends BaseBean<T>> observable, IView view) {
        return loading(schedule(observable.map(BaseBeanTransformer::check)), view).flatMap(BaseBeanTransformer::data);
    }

    /** Unwraps data, without a loading indicator. */
    public static <T> Observable<T> transform(Observable<? extends BaseBean<T>> observable, IView view) {
        return schedule(observable.map(BaseBeanTransformer::check)).flatMap(BaseBeanTransformer::data);
    }

    /** Unwraps data; onSubscribe and onTerminate show and hide the caller's own progress. */
    public static <T> Observable<T> transformWithProgress(Observable<? extends BaseBean<T>> observable,
            Consumer<? super Disposable> onSubscribe, Action onTerminate, IView view) {
        return schedule(observable.map(BaseBeanTransformer::check)).doOnSubscribe(onSubscribe)
                .doAfterTerminate(onTerminate).flatMap(BaseBeanTransformer::data);
    }

    /** Keeps the whole answer (a CommonResult or a BaseBean), showing the view's loading meanwhile. */
    public static <T> Observable<T> transformIntegration(Observable<T> observable, IView view) {
        return loading(schedule(observable.map(BaseBeanTransformer::check)), view);
    }

    /** For compose(): checks each answer and passes it on as it is. */
    public static <T> ObservableTransformer<T, T> transformer(IView view) {
        return upstream -> upstream.map(BaseBeanTransformer::check);
    }

    public static <T> ObservableTransformer<T, T> transform(IView view) {
        return transformer(view);
    }

    public static <T> ObservableTransformer<T, T> transformDefault(IView view) {
        return transformer(view);
    }

    public static <T> ObservableTransformer<T, T> transformWithLoading(IView view) {
        return transformer(view);
    }

    public static <T> ObservableTransformer<T, T> loadingTransformer(IView view) {
        return transformer(view);
    }

    public static <T> ObservableTransformer<T, T> viewTransformer(IView view) {
        return transformer(view);
    }

    private static <T> T check(T answer) {
        if (answer instanceof CommonResult) {
            CommonResult result = (CommonResult) answer;
            if (result.getStatusCode() != BaseBean.SUCCESS) {
                throw new BusinessError(new ErrorInfo(result.getStatusCode(), result.getMessage()));
            }
        }
        return answer;
    }

    private static <T> Observable<T> data(BaseBean<T> bean) {
        return bean.getData() == null ? Observable.<T>empty() : Observable.just(bean.getData());
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> Observable<T> loading(Observable<T> observable, IView view) {
        if (view == null) {
            return observable;
        }
        return observable.doOnSubscribe(d -> view.showLoading()).doAfterTerminate(view::hideLoading);
    }
}
