/*
 * Keeps a first-in, first-out queue in a LinkedList made by the constructor, where offer holds the
 * size to capacity by evicting the head before appending. The other Queue methods read or change
 * that list directly. Each method first asks the patch redirector for an override under its own
 * method index; if one is returned, the method hands it this and its arguments and skips its body,
 * returning the redirector's result where the method has one.
 */
package queue;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class BoundedQueue<E> implements Queue<E>
{
    /**
     * Backing list with the head at the front; it is public and also returned by getDelegate, so
     * changes made there do not pass through offer.
     */
    public Queue<E> delegate;
    /**
     * Size that offer trims to; it is taken from the constructor argument with no range check, and
     * a later change takes effect on the next offer.
     */
    public int capacity;

    public int getCapacity()
    {
        // A redirected result is unboxed from Integer before it is returned.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 5);
        if (patchRedirector != null) {
            Object object = patchRedirector.redirect((short) 5, this);
            return (Integer) object;
        }
        return capacity;
    }

    @Override
    public boolean add(E object)
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 6);
        if (patchRedirector != null) {
            Object object2 = patchRedirector.redirect((short) 6, this, object);
            return (boolean) object2;
        }
        // Appends without any eviction, so unlike offer nothing is removed first; LinkedList.add
        // always returns true.
        return delegate.add(object);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection)
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 12);
        if (patchRedirector != null) {
            Object object = patchRedirector.redirect((short) 12, this, collection);
            return (boolean) object;
        }
        // Appends the collection in its iteration order with no eviction and returns true if the
        // list changed.
        return delegate.addAll(collection);
    }

    public Queue<E> getDelegate()
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 4);
        if (patchRedirector != null) {
            Object object = patchRedirector.redirect((short) 4, this);
            return (Queue<E>) object;
        }
        // Returns the live list itself, not a copy.
        return delegate;
    }


    @Override
    public void clear()
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 13);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 13, this);
            return;
        }
        delegate.clear();
    }

    @Override
    public boolean contains(Object object)
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 14);
        if (patchRedirector != null) {
            Object object2 = patchRedirector.redirect((short) 14, this, object);
            return (boolean) object2;
        }
        // Linear scan with equals; null is a valid argument because LinkedList allows null
        // elements.
        return delegate.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection)
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 15);
        if (patchRedirector != null) {
            Object object = patchRedirector.redirect((short) 15, this, collection);
            return (boolean) object;
        }
        return delegate.containsAll(collection);
    }

    @Override
    public E element()
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 7);
        if (patchRedirector != null) {
            Object result = patchRedirector.redirect((short) 7, this);
            return (E) result;
        }
        // Returns the head without removing it, but throws NoSuchElementException when empty,
        // unlike peek.
        return delegate.element();
    }

    @Override
    public boolean isEmpty()
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 9);
        if (patchRedirector != null) {
            Object result = patchRedirector.redirect((short) 9, this);
            return (boolean) result;
        }
        // Derived from the list size rather than a stored flag.
        return delegate.size() == 0 ? true : false;
    }

    @Override
    public Iterator<E> iterator()
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 16);
        if (patchRedirector != null) {
            Object result = patchRedirector.redirect((short) 16, this);
            return (Iterator<E>) result;
        }
        // Walks head to tail over the live list, so removing through the iterator changes this
        // queue.
        return delegate.iterator();
    }

    @Override
    public boolean offer(E object)
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 2);
        if (patchRedirector != null) {
            Object result = patchRedirector.redirect((short) 2, this, object);
            return (boolean) result;
        }
        // Drop the oldest element once the capacity is reached.
        if (delegate.size() >= capacity) {
            // Only one element is evicted per call. Example: with capacity 3 holding a, b, c,
            // offer(d) polls a and leaves b, c, d. With a capacity of 0 or less, each offer polls
            // first, so exactly one element remains afterwards.
            delegate.poll();
        }

        // LinkedList.offer always returns true, so the fallback path reports true even when an
        // element was evicted.
        return delegate.offer(object);
    }

    @Override
    public E peek()
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 8);
        if (patchRedirector != null) {
            Object result = patchRedirector.redirect((short) 8, this);
            return (E) result;
        }
        // Head without removal, or null when empty.
        return delegate.peek();
    }

    @Override
    public E poll()
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 3);
        if (patchRedirector != null) {
            Object result = patchRedirector.redirect((short) 3, this);
            return (E) result;
        }
        // Removes and returns the head, or returns null when empty; this is the same list call
        // that offer uses to evict.
        return delegate.poll();
    }

    @Override
    public E remove()
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 11);
        if (patchRedirector != null) {
            Object result = patchRedirector.redirect((short) 11, this);
            return (E) result;
        }
        // Removes the head but throws NoSuchElementException when the queue is empty.
        return delegate.remove();
    }

    @Override
    public boolean removeAll(Collection<?> collection)
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 18);
        if (patchRedirector != null) {
            Object result = patchRedirector.redirect((short) 18, this, collection);
            return (boolean) result;
        }
        return delegate.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection)
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 19);
        if (patchRedirector != null) {
            Object result = patchRedirector.redirect((short) 19, this, collection);
            return (boolean) result;
        }
        return delegate.retainAll(collection);
    }

    @Override
    public int size()
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 10);
        if (patchRedirector != null) {
            Object result = patchRedirector.redirect((short) 10, this);
            return (int) result;
        }
        return delegate.size();
    }

    @Override
    public Object[] toArray()
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 20);
        if (patchRedirector != null) {
            Object result = patchRedirector.redirect((short) 20, this);
            return (Object[]) result;
        }
        return delegate.toArray();
    }

    @Override
    public boolean remove(Object object)
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 17);
        if (patchRedirector != null) {
            Object result = patchRedirector.redirect((short) 17, this, object);
            return (boolean) result;
        }
        // Removes only the first element equal to the argument, scanning from the head, and
        // returns true if one was found.
        return delegate.remove(object);
    }

    @Override
    public <T> T[] toArray(T[] ts)
    {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 21);
        if (patchRedirector != null) {
            Object result = patchRedirector.redirect((short) 21, this, ts);
            return (T[]) result;
        }

        // Fills ts when it is large enough, otherwise allocates a new array of its runtime type,
        // in head-to-tail order.
        return delegate.toArray(ts);
    }

    public BoundedQueue(int maxSize) {

        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11490, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, maxSize);
            return;
        }
        // Runs only when no redirector took the constructor call; otherwise neither field is set
        // here.
        this.delegate = new LinkedList<>();
        this.capacity = maxSize;
    }
}
