/*
 * Wraps one nullable agentId string with value equality: two instances are equal when their ids
 * are equal or both null, and a null id hashes to 0.
 */
package app.aeps.model;

import kotlin.jvm.internal.Intrinsics;

public final class AgentId {
    public String agentId;

    public String getAgentId() {
        return agentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof AgentId) && Intrinsics.areEqual(agentId, ((AgentId) o).agentId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return agentId != null ? agentId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AgentId(agent_id=" + agentId + ')';
    }
}
