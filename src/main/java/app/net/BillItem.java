/*
 * Subclasses supply each item's id through getId.
 */
package app.net;

/**
 * 账单列表的一项
 */
public abstract class BillItem {
    public abstract int getId();
}
