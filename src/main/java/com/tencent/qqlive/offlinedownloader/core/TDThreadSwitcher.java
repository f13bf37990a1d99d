/*
 * Runs methods of a target object on the thread of a given Looper, so callers on any thread reach
 * them through one handler. The constructor scans the target's class for public methods annotated
 * with TDThreadSwitch, gives each a message id counted up from 0, and stores both lookups in a
 * static registry keyed by class and shared by every instance. handleThreadSwitch turns a Method
 * into a signature string and resolves its id. It packs the arguments into a Message and either
 * invokes the method at once, when already on the looper thread, or posts it to EventHandler.
 * Methods that return a value or declare exceptions make the caller block for up to 500 ms on an
 * InvokeResult that invokeMethod fills on the target thread.
 */
package com.tencent.qqlive.offlinedownloader.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.tencent.qqlive.offlinedownloader.annotation.TDThreadSwitch;
import com.tencent.qqlive.offlinedownloader.api.TDOfflineDownloaderEngine;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TDThreadSwitcher<T> {
    /**
     * Longest wait, in milliseconds, for a call that needs a result. If it elapses with nothing
     * set, getResult returns null, and handleResult then maps that to a default such as false or 0
     * for primitive return types.
     */
    public static final int API_CALL_TIME_OUT_MS = 500;
    /**
     * Entries are added only in register and are read by the static lookups below, so one scan per
     * target class serves all switchers for that class.
     */
    public static final Map<Class<?>, RegisterMethod> sRegisterMethodsMap;
    public EventHandler mEventHandler;
    public String mLogTag;
    public Looper mLooper;
    /**
     * Its read lock is held around each sendMessage to the handler.
     */
    public ReentrantReadWriteLock mLock;
    public T mTarget;

    /**
     * One-shot meeting point between the calling thread, which blocks in getResult, and the looper
     * thread, which calls setResult or setException; every access goes through this object's
     * monitor.
     */
    public static class InvokeResult {
        public static final int INTERRUPTED_TIMES = 2;
        public static final String TAG = "TDResult";
        public Throwable mException;
        public Object mResult;
        public boolean mResultReady;

        public InvokeResult() {
        }

        /**
         * Called from getResult while holding the monitor, so wait releases it and lets the looper
         * thread publish a result. A wake-up without any interrupt ends the loop at once; after an
         * interrupt the loop keeps waiting while no result is ready.
         */
        private void waitAndInterrupted(long timeout) {
            long oldTime = System.currentTimeMillis();
            boolean interrupted = false;

            // once interrupted, keep waiting for the remaining time
            while (timeout > 0) {
                try {
                    // The loop guard keeps timeout above zero here, because wait(0) would block
                    // with no time limit.
                    wait(timeout);
                    if (interrupted && !mResultReady) {
                        timeout -= System.currentTimeMillis() - oldTime;
                        continue;
                    }
                } catch (InterruptedException e) {
                    interrupted = true;

                    timeout -= System.currentTimeMillis() - oldTime;
                    TDLogUtil.w(TAG, "getResult wait has InterruptedException, remain: " + timeout);
                    continue;
                }
                break;
            }

            // The interrupt was swallowed by the catch, so the flag is set again and code up the
            // caller's stack can still see it.
            if (interrupted) {
                // Restore the interrupted status
                Thread.currentThread().interrupt();
            }
        }

        /**
         * Only the first result counts; a later call is ignored once mResultReady is set.
         */
        public synchronized void setResult(Object result) {
            if (mResultReady) {
                return;
            }

            mResult = result;
            mResultReady = true;
            notifyAll();
        }

        /**
         * A null exception is ignored. A non-null one is stored even after a result, and getResult
         * checks it first.
         */
        public synchronized void setException(Throwable exception) {
            if (exception != null) {
                mException = exception;
                mResultReady = true;
                notifyAll();
            }
        }

        /**
         * Returns at once if a value is already ready. Otherwise it waits at most timeout ms, and
         * returns null when nothing arrived.
         */
        public synchronized Object getResult(long timeout) throws Throwable {
            if (!mResultReady) {
                waitAndInterrupted(timeout);
            }

            if (mException != null) {
                throw mException;
            }
            return mResult;
        }
    }

    /**
     * Payload carried in Message.obj. The result field is set only for calls whose caller waits.
     */
    public static class MessageParams {
        public Object[] args;
        public boolean isNeedCheckArgs;
        public boolean isRemoveRepeatMsg;
        public InvokeResult result;
        public String signature;

        public MessageParams() {
        }
    }

    /**
     * Two-way mapping for one class: signature to message id, and id to Method. className lets
     * isRegistered confirm the entry matches the class.
     */
    public static class RegisterMethod {
        public String className;
        public SparseArray<Method> methodMap;
        public ArrayMap<String, Integer> msgIdsMap;

        public RegisterMethod(String className, SparseArray<Method> methodMap,
                ArrayMap<String, Integer> msgIdsMap) {
            this.className = className;
            this.methodMap = methodMap;
            this.msgIdsMap = msgIdsMap;
        }
    }

    /**
     * Runs on mLooper. As an inner class it forwards every message to the outer switcher's
     * handleEventMessage.
     */
    public class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            handleEventMessage(msg);
        }
    }

    static {
        Map<Class<?>, RegisterMethod> map = new HashMap<>();
        sRegisterMethodsMap = map;
    }

    /**
     * Resolves the message id from the signature and reads the checkArgs and removeRepeat flags
     * from the annotation. It then sends the call as a Message, blocking only when isNeedWait says
     * the caller needs a return value or exception; otherwise it returns null right away.
     */
    private Object doThreadSwitch(String signature, Object[] args) throws Throwable {
        int methodMsgId = getMsgIdByMethod(mTarget.getClass(), signature);
        if (methodMsgId < 0) {
            TDLogUtil.e(mLogTag, "handleThreadSwitch failed, method: " + signature
                    + "not found");
            throw new RuntimeException(
                    "handleThreadSwitch failed, method: " + signature + "not found");
        }
        Method proxyMethod = getMethodByMsgId(mTarget.getClass(), methodMsgId);
        if (proxyMethod == null) {
            TDLogUtil.e(mLogTag,
                    "handleThreadSwitch failed, method msgId " + methodMsgId + "is invalid: "
                            + signature);
            throw new RuntimeException(
                    "handleThreadSwitch failed, method msgId " + methodMsgId + " is invalid: "
                            + signature);
        }
        TDThreadSwitch threadSwitchAnnotation = proxyMethod.
                getAnnotation(TDThreadSwitch.class);
        MessageParams params = new MessageParams();
        if (threadSwitchAnnotation != null) {
            params.isNeedCheckArgs = threadSwitchAnnotation.checkArgs();
            params.isRemoveRepeatMsg = threadSwitchAnnotation.removeRepeat();
        }
        params.signature = signature;
        params.args = args;

        // Taken from the Message pool; what carries the id that invokeMethod uses to look up the
        // Method again.
        Message message = Message.obtain();
        message.what = methodMsgId;
        message.obj = params;

        if (isNeedWait(mTarget.getClass(), methodMsgId)) {
            return internalMessageWithResult(message);
        } else {
            internalMessage(message);
        }

        return null;
    }

    /**
     * Returns null for an unregistered class or an unknown id. register never stores an entry with
     * an empty map.
     */
    public static Method getMethodByMsgId(Class<?> proxyClass, int msgId) {
        RegisterMethod registerMethod = sRegisterMethodsMap.get(proxyClass);
        if (registerMethod == null || registerMethod.msgIdsMap.isEmpty()) {
            return null;
        }
        return registerMethod.methodMap.get(msgId);
    }

    /**
     * Builds the lookup key from the name and parameter types only, leaving out the return type.
     * For example, foo(int, String) gives "foo(int/java.lang.String)" once deleteCharAt drops the
     * trailing slash, and a method with no parameters gives "foo()".
     */
    public static String getMethodSignature(Method proxyMethod) {
        StringBuilder sb = new StringBuilder(proxyMethod.getName());
        sb.append("(");
        Class<?>[] parameterTypes = proxyMethod.getParameterTypes();
        if (parameterTypes.length > 0) {
            for(Class<?> parameterType : parameterTypes) {
                sb.append(parameterType.getName());
                sb.append("/");
            }
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Yields -1 when the class has no entry or the signature was not annotated; doThreadSwitch and
     * isNeedSwitchThread treat any negative value as not found.
     */
    public static int getMsgIdByMethod(Class<?> proxyClass, String signature) {
        int methodMsgId = -1;
        RegisterMethod registerMethod = sRegisterMethodsMap.get(proxyClass);
        if (registerMethod != null && !registerMethod.msgIdsMap.isEmpty()) {
            Integer ret = registerMethod.msgIdsMap.get(signature);
            methodMsgId = ret == null ? -1 : ret;
        }
        return methodMsgId;
    }

    private void handleEventMessage(Message msg) {
        if (mTarget == null) {
            TDLogUtil.e(mLogTag, "target is null, return.");
            return;
        }
        invokeMethod(msg.what, (MessageParams) msg.obj);
    }

    /**
     * Without a waiting caller there is nowhere to report the failure, and invokeMethod has
     * already logged it. An IllegalArgumentException thrown by the target is rewrapped with the
     * method name, keeping the original as its cause.
     */
    private void handleInvocationException(Method proxyMethod, InvocationTargetException e,
            InvokeResult result) {
        if (result == null) {
            // This case we cannot deal with it!
            return;
        }
        Throwable targetExp = e.getTargetException();
        if (targetExp instanceof IllegalArgumentException) {
            Exception exception = new IllegalArgumentException(
                    "invokeMethod " + proxyMethod.getName() + " failed, param invalid",
                    e.getCause());
            result.setException(exception);
        } else {
            result.setException(targetExp);
        }
    }

    /**
     * Turns a null result into the zero value for boolean, int, long, float and double returns. A
     * call that timed out or was dropped on a boolean method thus yields false rather than null.
     */
    private Object handleResult(Method proxyMethod, Object result) {
        if (result != null) {
            return result;
        }

        Class<?> returnType = proxyMethod.getReturnType();
        if (returnType.isPrimitive()) {
            if ("boolean".equals(returnType.getName())) {
                return false;
            } else if ("int".equals(returnType.getName())) {
                return 0;
            } else if ("long".equals(returnType.getName())) {
                return 0L;
            } else if ("float".equals(returnType.getName())) {
                return 0f;
            } else if ("double".equals(returnType.getName())) {
                return 0D;
            }
        }

        return null;
    }

    /**
     * Each early return below drops the call. A waiting caller then gets nothing until the 500 ms
     * limit passes and receives null or a default.
     */
    private void internalMessage(Message msg) {
        if (mEventHandler == null) {
            TDLogUtil.e(mLogTag, "internalMessage failed, handler is null.");
            return;
        }

        MessageParams params = (MessageParams) msg.obj;
        if (params.isNeedCheckArgs && params.args == null) {
            TDLogUtil.e(mLogTag, "internalMessage failed, method arguments is null.");
            return;
        }

        // A looper whose thread has ended would never process the message.
        if (!mLooper.getThread().isAlive()) {
            TDLogUtil.e(mLogTag, "internalMessage failed, thread has dead.");
            return;
        }

        // Already on the target thread, so the method runs inline; a waiting caller finds the
        // result set before getResult and does not block.
        if (Looper.myLooper() == mLooper) {
            invokeMethod(msg.what, params);
        } else {
            // Drops any still-queued message with the same id, meaning earlier pending calls of
            // this method. A caller waiting on one of those times out.
            if (params.isRemoveRepeatMsg) {
                mEventHandler.removeMessages(msg.what);
            }

            try {
                mLock.readLock().lock();
                mEventHandler.sendMessage(msg);
            } catch (Exception e) {
                TDLogUtil.e(mLogTag, e, "send failed, msgId: " + msg.what);
            } finally {
                mLock.readLock().unlock();
            }
        }
    }

    private Object internalMessageWithResult(Message msg) throws Throwable {
        InvokeResult result = new InvokeResult();
        ((MessageParams) msg.obj).result = result;

        internalMessage(msg);
        return result.getResult(API_CALL_TIME_OUT_MS);
    }

    /**
     * Runs on the looper thread, or inline from internalMessage. Failures from the target body
     * arrive as InvocationTargetException and go to handleInvocationException. Reflection
     * failures, such as a wrong argument count or type, are stored unchanged for the waiter.
     */
    private void invokeMethod(int msgId, MessageParams params) {
        InvokeResult result = params.result;
        Method proxyMethod = getMethodByMsgId(mTarget.getClass(), msgId);
        if (proxyMethod == null) {
            TDLogUtil.e(mLogTag, "invokeMethod failed, signature: " + params.signature);
            if (result != null) {
                result.setException(new RuntimeException(
                        "invokeMethod failed, method is null, signature: " + params.signature));
            }
            return;
        }

        try {
            Object ret;
            // A method with no parameters is invoked without the args array, so a null args from
            // the caller does not matter there.
            if (proxyMethod.getParameterTypes().length == 0) {
                ret = proxyMethod.invoke(mTarget);
            } else {
                ret = proxyMethod.invoke(mTarget, params.args);
            }
            if (result != null) {
                result.setResult(ret);
            }
        } catch (InvocationTargetException e) {
            TDLogUtil.e(mLogTag, e, "invokeMethod " + proxyMethod.getName() + " has exception:"
                    + e.getTargetException().toString());
            handleInvocationException(proxyMethod, e, result);
        } catch (Exception e) {
            TDLogUtil.e(mLogTag,
                    e,
                    "invokeMethod " + proxyMethod.getName() + " has exception: " + e.toString());
            if (result != null) {
                result.setException(e);
            }
        }
    }

    /**
     * A caller waits when the method returns something or declares exceptions, so a value or
     * thrown error can reach it. For example, void a() is posted without waiting, while boolean
     * b() and void c() throws IOException both block.
     */
    public static boolean isNeedWait(Class<?> proxyClass, int methodMsgId) {
        Method method = getMethodByMsgId(proxyClass, methodMsgId);
        if (method == null) {
            return false;
        }

        if (!"void".equals(method.getReturnType().getName())) {
            return true;
        }

        Class<?>[] ex = method.getExceptionTypes();
        return ex.length > 0;
    }

    /**
     * An entry counts only when its stored class name also matches the class being checked.
     */
    public static boolean isRegistered(Class<?> proxyClass) {
        RegisterMethod registerMethod = sRegisterMethodsMap.get(proxyClass);
        return (registerMethod != null) && proxyClass.getName().equals(registerMethod.className);
    }

    private void recycle() {
        mEventHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Annotated public methods, inherited ones included, get consecutive ids in getMethods order.
     * With startId 0 and three annotated methods, they get ids 0, 1 and 2. A class with none
     * returns false and leaves the registry unchanged; an already-registered class returns true
     * without rescanning.
     */
    private boolean register(Class<?> proxyClass, int startId) {
        if (isRegistered(proxyClass)) {
            TDLogUtil.i(mLogTag, proxyClass.getName() + " is already registered.");
            return true;
        }

        ArrayMap<String, Integer> methodSignMsgIdMap = new ArrayMap<>();
        SparseArray<Method> methodMsgIdsMap = new SparseArray<>();

        Method[] methodArray = proxyClass.getMethods();
        for (Method proxyMethod : methodArray) {
            TDThreadSwitch annotation = proxyMethod.getAnnotation(TDThreadSwitch.class);
            if (annotation != null) {
                methodSignMsgIdMap.put(getMethodSignature(proxyMethod), startId);
                // Ids only increase here, which is the order SparseArray.append expects.
                methodMsgIdsMap.append(startId, proxyMethod);
                startId++;
            }
        }

        if (methodSignMsgIdMap.size() == 0) {
            return false;
        }

        RegisterMethod registerMethod = new RegisterMethod(proxyClass.getName(), methodMsgIdsMap,
                methodSignMsgIdMap);
        sRegisterMethodsMap.put(proxyClass, registerMethod);
        return true;
    }

    /**
     * Entry point for a proxied call. It turns the method into its signature, runs or posts the
     * call, and maps a null outcome to a primitive default.
     */
    public Object handleThreadSwitch(Method proxyMethod, Object[] args) throws Throwable {
        if (proxyMethod == null) {
            TDLogUtil.e(mLogTag, "handleThreadSwitch failed. method is null.");
            throw new IllegalArgumentException("handleThreadSwitch failed. method must not be null.");
        }

        String signature = getMethodSignature(proxyMethod);
        return handleResult(proxyMethod, doThreadSwitch(signature, args));
    }

    /**
     * True only when the target class is registered and this method's signature maps to a stored
     * Method. Unannotated methods are reported false, so they can be called directly.
     */
    public boolean isNeedSwitchThread(Method interfaceMethod) {
        RegisterMethod registerMethod = sRegisterMethodsMap.get(mTarget.getClass());
        if (registerMethod == null) {
            TDLogUtil.i(mLogTag,
                    "class: " + mTarget.getClass() + " is not register.");
            return false;
        }

        int methodMsgId = getMsgIdByMethod(mTarget.getClass(), getMethodSignature(interfaceMethod));
        if (methodMsgId < 0) {
            return false;
        }

        Method proxyMethod = getMethodByMsgId(mTarget.getClass(), methodMsgId);
        if (proxyMethod == null) {
            TDLogUtil.w(mLogTag, "method: " + interfaceMethod.getName() + ", id: " + methodMsgId
                    + ", is not registered, please check register!");
            return false;
        }

        return true;
    }

    /**
     * @param tag       Log Tag
     * @param adapter   A wrapper for Target, Thread, MethodsMap
     */
    public TDThreadSwitcher(String tag, TDThreadProxy.Adapter<T> adapter) {
        this.mLogTag = tag;

        // The handler is bound to the adapter's looper before registration. Registration starts
        // ids at 0, and failing to find any annotated method throws, so a switcher never exists
        // without a registry entry for its target class.
        mLooper = adapter.getLooper();
        mTarget = adapter.getTarget();
        Class<?> targetClass = mTarget.getClass();
        mLock = new ReentrantReadWriteLock();
        mEventHandler = new EventHandler(mLooper);

        if (!register(mTarget.getClass(), 0)) {
            TDLogUtil.e(mLogTag, "Register " + targetClass.getName() + " @ThreadSwitch "
                    + "method failed, version: " + TDOfflineDownloaderEngine.getDownloaderVersion());
            throw new RuntimeException(
                    "register @ThreadSwitch method failed, downloader cannot work!");
        }
    }

}
