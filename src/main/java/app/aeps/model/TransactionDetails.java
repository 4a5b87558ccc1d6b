/*
 * Holds the result fields of a processed transaction as plain strings and a list. Gson fills the
 * public fields directly and the getters only return them, so any field missing from the JSON
 * stays null, and so does statementList.
 */
package app.aeps.model;

import java.util.List;

/**
 * The data of a processed transaction, read from ProcessAepsResponse.data by Gson.
 */
public final class TransactionDetails {
    public String amount;
    public String bankBalance;
    public String transactionId;
    public String closingAmount;
    public List<MiniStatement> statementList;

    public String getAmount() {
        return amount;
    }

    public String getBankBalance() {
        return bankBalance;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getClosingAmount() {
        return closingAmount;
    }

    public List<MiniStatement> getStatementList() {
        return statementList;
    }
}
