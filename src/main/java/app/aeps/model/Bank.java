/*
 * Describes one bank entry, with four strings and three int flags, and gives it value semantics
 * over all seven fields. equals, hashCode and toString each cover every field in the same order,
 * so two entries that differ only in isDown are unequal and usually hash differently.
 */
package app.aeps.model;

import kotlin.jvm.internal.Intrinsics;

public final class Bank {
    public String id;
    public String bankName;
    public int impsEnabled;
    public int aepsEnabled;
    public String bankSortName;
    public String bankIin;
    public int isDown;

    public String getBankIin() {
        return bankIin;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankSortName() {
        return bankSortName;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof Bank) {
            Bank other = (Bank) o;
            return Intrinsics.areEqual(id, other.id)
                    && Intrinsics.areEqual(bankName, other.bankName)
                    && impsEnabled == other.impsEnabled
                    && aepsEnabled == other.aepsEnabled
                    && Intrinsics.areEqual(bankSortName, other.bankSortName)
                    && Intrinsics.areEqual(bankIin, other.bankIin)
                    && isDown == other.isDown;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual 31 multiplier, with nulls counting as 0. With
        // impsEnabled 1 and everything else null or 0, the steps give 0, 0, 1, 31, 961, 29791,
        // 923521.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
        result = 31 * result + impsEnabled;
        result = 31 * result + aepsEnabled;
        result = 31 * result + (bankSortName != null ? bankSortName.hashCode() : 0);
        result = 31 * result + (bankIin != null ? bankIin.hashCode() : 0);
        result = 31 * result + isDown;
        return result;
    }

    @Override
    public String toString() {
        // Labels use snake-case names such as bank_iin and is_down rather than the field names.
        return "Bank(id=" + id
                + ", bank_name=" + bankName
                + ", imps_enabled=" + impsEnabled
                + ", aeps_enabled=" + aepsEnabled
                + ", bank_sort_name=" + bankSortName
                + ", bank_iin=" + bankIin
                + ", is_down=" + isDown
                + ')';
    }
}
