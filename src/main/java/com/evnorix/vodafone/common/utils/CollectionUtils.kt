/*
 * Static helpers for membership checks, set comparison, the symmetric difference of two lists and
 * order-insensitive list equality.
 */
package com.evnorix.vodafone.common.utils

import java.util.ArrayList
import com.google.common.collect.Sets

object CollectionUtils
{
    // With no values given, the loop never runs and the result is true.
    fun <T> containsAll(collection: Collection<T>, vararg values: T): Boolean
    {
        for (value in values)
        {
            if (!collection.contains(value))
            {
                return false
            }
        }
        return true
    }


    // With no values given, the result is false.
    fun <T> containsAny(collection: Collection<T>, vararg values: T): Boolean
    {
        for (value in values)
        {
            if (collection.contains(value))
            {
                return true
            }
        }
        return false
    }


    // Uses Guava's symmetricDifference: the sets are equal when no element is in just one of them.
    fun <E> equals(set1: Set<E>, set2: Set<E>) =
            Sets.symmetricDifference(set1, set2).isEmpty()


    @Suppress("UNCHECKED_CAST")
    fun <T> getDifference(list1: List<T>, list2: List<T>): List<T>
    {
        val set1 = hashSetOf<T>().apply { addAll(list1) }
        val set2 = hashSetOf<T>().apply { addAll(list2) }

        val same = hashSetOf<T>().apply { addAll(set1) }
                .apply { retainAll(set2) }

        return ArrayList(hashSetOf<T>().apply { addAll(set1) }
                .apply { addAll(set2) }
                .apply { removeAll(same) })
    }


    fun isListEqual(list1: List<Any?>?, list2: List<Any?>?): Boolean
    {
        if (list1 == null && list2 != null) {
            return false
        } else if (list2 == null && list1 != null) {
            return false
        } else if (list1 == null && list2 == null) {
            return true
        }
        if (list1?.javaClass != list1?.javaClass) {
            error("Element of list1 is not equal element of list2")
        }
        if (list1?.size != list2?.size) {
            return false
        }
        // Needs equal sizes and every element of list1 present in list2, ignoring order. So
        // [1,1,2] and [1,2,2] pass.
        return list1?.none { !(list2?.contains(it) ?: true) } ?: true
    }
}
