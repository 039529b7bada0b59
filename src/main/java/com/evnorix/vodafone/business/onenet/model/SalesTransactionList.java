/*
 * Models a set of sales transactions with a record count, where each transaction has creation and
 * change metadata, a status and its lines. The status enum maps JSON strings to constants through
 * Moshi @Json names, and UNKNOWN carries the FallbackEnumValue annotation. getStateStringId turns
 * a state into a string resource id, and getStateString resolves that id through a Context, giving
 * an empty string when there is no resource.
 */
package com.evnorix.vodafone.business.onenet.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.squareup.moshi.Json;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.business.common.legacy.model.MCareData;
import com.evnorix.vodafone.data.moshi.FallbackEnumValue;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SalesTransactionList extends MCareData {

    /**
     * Set on its own; nothing here keeps it equal to the size of salesTransactions.
     */
    public int totalRecords;
    public List<SalesTransaction> salesTransactions;


    public static class SalesTransaction implements Serializable, Comparable<SalesTransaction> {
        public String salesTransactionId;
        public String createdBy;
        public String modifiedBy;
        public Date createdDate;
        public Date modifiedDate;
        public String salesTransactionType;
        public TransactionRequestState salesTransactionStatus;
        public List<SalesTransactionLine> salesTransactionLines;

        /**
         * The comparison is reversed on creation time, so sorting puts the newest first. Example:
         * this created at 100 and newItem at 200 gives Long.compare(200, 100) = 1, so this older
         * item sorts after.
         */
        @Override
        public int compareTo(@NonNull SalesTransaction newItem) {
            return Long.compare(newItem.createdDate.getTime(), createdDate.getTime());
        }
    }

    public static class SalesTransactionLine implements Serializable {
        public String salesTransactionId;
    }

    public enum TransactionRequestState {
        @Json(name = "Created") CREATED,
        @Json(name = "InProgress") INPROGRESS,
        @Json(name = "Completed") COMPLETED,
        @Json(name = "Finished") FINISHED,
        @Json(name = "Canceled") CANCELED,
        @Json(name = "Error") ERROR,
        @FallbackEnumValue UNKNOWN
    }

    /**
     * Returns an empty string instead of passing the 0 id to getString.
     */
    public static String getStateString(Context context, TransactionRequestState status) {
        int stringId = getStateStringId(status);
        if (stringId == 0) {
            return "";
        }
        return context.getString(stringId);
    }

    /**
     * Returns 0, which is not a string resource, for null and for UNKNOWN, since UNKNOWN has no
     * case here. getStateString returns an empty string in that case.
     */
    public static int getStateStringId(TransactionRequestState status) {
        if (status == null) {
            return 0;
        }
        switch (status) {
            case CREATED:
                return R.string.transaction_status_created;
            case INPROGRESS:
                return R.string.transaction_status_in_progress;
            case COMPLETED:
                return R.string.transaction_status_completed;
            case FINISHED:
                return R.string.transaction_status_finished;
            case CANCELED:
                return R.string.transaction_status_canceled;
            case ERROR:
                return R.string.transaction_status_error;
        }
        return 0;
    }
}
