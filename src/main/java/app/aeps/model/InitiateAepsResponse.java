/*
 * Holds a status reply with four strings and a list of AgentId entries, with value equality over
 * all five. Lists are compared element by element through AgentId.equals, so order matters.
 */
package app.aeps.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InitiateAepsResponse {
    public String statusCode;
    public String status;
    public String responseCode;
    public String responseMsg;
    /**
     * May be null or empty, and the two are not interchangeable: equals treats them as different,
     * and hashCode gives 0 for null but 1 for an empty list under the List contract.
     */
    public List<AgentId> transactions;

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }


    public List<AgentId> getTransactions() {
        return transactions;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof InitiateAepsResponse) {
            InitiateAepsResponse other = (InitiateAepsResponse) o;
            // Intrinsics.areEqual falls through to List.equals, so two different List
            // implementations holding equal AgentId elements in the same order compare equal.
            return Intrinsics.areEqual(statusCode, other.statusCode)
                    && Intrinsics.areEqual(status, other.status)
                    && Intrinsics.areEqual(responseCode, other.responseCode)
                    && Intrinsics.areEqual(responseMsg, other.responseMsg)
                    && Intrinsics.areEqual(transactions, other.transactions);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = statusCode != null ? statusCode.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (responseCode != null ? responseCode.hashCode() : 0);
        result = 31 * result + (responseMsg != null ? responseMsg.hashCode() : 0);
        result = 31 * result + (transactions != null ? transactions.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InitiateAepsResponse(statuscode=" + statusCode
                + ", status=" + status
                + ", response_code=" + responseCode
                + ", response_msg=" + responseMsg
                + ", transactions=" + transactions
                + ')';
    }
}
