/*
 * Holds Task2 objects in last-in-first-out order, so callers can push work, pop the most recent
 * task and cancel everything at once. cancelAll calls cancel on each task in Stack iteration
 * order, oldest pushed first, then empties the stack. Every member first delegates to a
 * PatchRedirectCenter redirector under class id 13062 when one exists.
 */
package com.alipay.sdk.widget;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Iterator;
import java.util.Stack;

public class TaskStack {
    public Stack<Task2> tasks;

    public TaskStack() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13062, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The stack is only allocated when no redirector handles the constructor.
        this.tasks = new Stack<>();
    }

    public Task2 pop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13062, (short) 2);
        if (redirector != null) {
            return (Task2) redirector.redirect((short) 2, this);
        }
        // Throws EmptyStackException when nothing has been pushed, so check isEmpty first.
        return this.tasks.pop();
    }

    public void push(Task2 task) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13062, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, task);
            return;
        }
        this.tasks.push(task);
    }

    public boolean isEmpty() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13062, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return this.tasks.isEmpty();
    }

    public void cancelAll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13062, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        if (isEmpty()) {
            return;
        }
        Iterator<Task2> it = this.tasks.iterator();
        while (it.hasNext()) {
            Task2 task = it.next();
            task.cancel();
        }
        // If any cancel() throws, clear() is not reached and all tasks stay on the stack.
        this.tasks.clear();
    }
}
