/*
 * One statement line of date, type, amount and narration, all strings read through getters, with
 * value equality over the four fields in that order.
 */
package app.aeps.model;

import kotlin.jvm.internal.Intrinsics;

public final class MiniStatement {
    public String date;
    public String txnType;
    public String amount;
    public String narration;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getNarration() {
        return narration;
    }

    public String getTxnType() {
        return txnType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof MiniStatement) {
            MiniStatement other = (MiniStatement) o;
            return Intrinsics.areEqual(date, other.date)
                    && Intrinsics.areEqual(txnType, other.txnType)
                    && Intrinsics.areEqual(amount, other.amount)
                    && Intrinsics.areEqual(narration, other.narration);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With date "1" (hash 49) and the rest null, the steps give 49, 1519, 47089, 1459759. A
        // null and an empty narration both contribute 0 here, though equals still tells them
        // apart.
        int result = date != null ? date.hashCode() : 0;
        result = 31 * result + (txnType != null ? txnType.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (narration != null ? narration.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MiniStatement(date=" + date + ", txnType=" + txnType + ", amount=" + amount + ", narration=" + narration + ')';
    }
}
