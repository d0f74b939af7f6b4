/*
 * Base RxJava observer for the BaseRespone streams from Api. onNext sends code 200 to the abstract
 * onSuccess and any other code to onOtherCodeResult, which does nothing unless overridden. Stream
 * errors reach onError, which only logs them.
 */
package hjt.com.base.retrofit;

import android.util.Log;

import com.tong.lib.retrofit.BaseRespone;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class BaseObserver<T> implements Observer<BaseRespone<T>> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseRespone<T> baseRespone) {
        // Only exactly 200 counts as success; 201, for example, goes to onOtherCodeResult.
        if (baseRespone.getCode() == 200) {
            onSuccess(baseRespone);
        } else {
            onOtherCodeResult(baseRespone);
        }
    }

    public void onOtherCodeResult(BaseRespone<T> baseRespone){

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("retrofit", "onError——错了！！" + e.toString());
    }

    public abstract void onSuccess(BaseRespone<T> baseRespone);

    /**
     * Returns the whole stack trace, causes included, as one string.
     */
    public String getTrace(Throwable t) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        t.printStackTrace(writer);
        StringBuffer buffer = stringWriter.getBuffer();
        return buffer.toString();
    }
}
