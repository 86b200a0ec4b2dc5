// Stand-in for Cloud Firestore (firebase-firestore is not served): a small document store over the
// collections of firestore.json in stubs/, with equality queries and mapping of documents to classes.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseFirestore private constructor(private val collections: Map<String, List<Map<String, Any?>>>) {

    fun collection(collectionPath: String) = CollectionReference(collections[collectionPath].orEmpty())

    companion object {
        private var instance: FirebaseFirestore? = null

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance ?: FirebaseFirestore(load()).also { instance = it }

        private fun load(): Map<String, List<Map<String, Any?>>> {
            val text = FirebaseFirestore::class.java.getResourceAsStream("/firestore.json")!!.bufferedReader().readText()
            val json = JSONObject(text)
            return json.keys().asSequence().associateWith { name ->
                val documents = json.getJSONArray(name)
                (0 until documents.length()).map { i ->
                    val document = documents.getJSONObject(i)
                    document.keys().asSequence().associateWith { document.get(it) }
                }
            }
        }
    }
}

open class Query internal constructor(protected val documents: List<Map<String, Any?>>) {

    fun whereEqualTo(field: String, value: Any?) = Query(documents.filter { it[field] == value })

    /**
     * The task is already complete here, whereas Firestore's get() completes later, after the
     * server or cache answers.
     */
    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(documents))
}

class CollectionReference internal constructor(documents: List<Map<String, Any?>>) : Query(documents)

class QuerySnapshot internal constructor(private val documents: List<Map<String, Any?>>) {

    fun isEmpty() = documents.isEmpty()

    /**
     * Builds each document with the class's no-argument constructor and sets the fields that carry
     * the documents' keys.
     */
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { document ->
        clazz.getDeclaredConstructor().newInstance().also { item ->
            for ((key, value) in document) {
                val field = try { clazz.getDeclaredField(key) } catch (e: NoSuchFieldException) { continue }
                field.isAccessible = true
                field.set(item, when (field.type) {
                    java.lang.Float.TYPE -> (value as Number).toFloat()
                    Integer.TYPE -> (value as Number).toInt()
                    java.lang.Long.TYPE -> (value as Number).toLong()
                    java.lang.Double.TYPE -> (value as Number).toDouble()
                    else -> value
                })
            }
        }
    }
}
