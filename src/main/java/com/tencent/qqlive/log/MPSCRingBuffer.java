/*
 * put reserves a slot by advancing tail with compareAndSet and then stores the item there; get
 * advances head the same way, then reads and clears the slot.
 */
package com.tencent.qqlive.log;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 无锁, 支持多入单读循环队列
 */
public class MPSCRingBuffer<T> {

    public final AtomicInteger head;
    public final AtomicInteger tail;
    public final T[] buffer;
    public final int size;

    public MPSCRingBuffer(int capacity) {
        size = capacity;
        head = new AtomicInteger(0);
        tail = new AtomicInteger(0);
        @SuppressWarnings("unchecked")
        final T[] tmp = (T[])new Object[capacity];
        buffer = tmp;
    }

    public boolean put(T item) {
        int currentTail;
        int nextTail;
        do {
            currentTail = tail.get();
            // One slot always stays empty so that a full ring differs from an empty one: capacity
            // 4096 holds 4095 items, and tail 4095 wraps to 0.
            nextTail = (currentTail + 1) % size;
            if (head.get() == nextTail) {
                return false;
            }
        } while (!tail.compareAndSet(currentTail, nextTail));

        buffer[currentTail] = item;
        return true;
    }

    public T get() {
        int currentHead;
        do {
            currentHead = head.get();
            if (currentHead == tail.get()) {
                return null;
            }
        } while (!head.compareAndSet(currentHead, (currentHead + 1) % size));

        final T item = buffer[currentHead];
        // Clearing the slot drops the buffer's reference to the taken item.
        buffer[currentHead] = null;

        return item;
    }
}
