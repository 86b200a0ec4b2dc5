// Part of the Firebase ML model interpreter stand-in (see ../../custom/FirebaseModelInterpreter.kt):
// models are registered by name and nothing is downloaded.
package com.google.firebase.ml.common.modeldownload

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseModelDownloadConditions private constructor(val requiresWifi: Boolean) {
    class Builder {
        private var wifi = false
        fun requireWifi() = apply { wifi = true }
        fun build() = FirebaseModelDownloadConditions(wifi)
    }
}

class FirebaseRemoteModel private constructor(val modelName: String) {
    class Builder(private val name: String) {
        /**
         * The flag and both download conditions are ignored here, whereas the Firebase ML builder
         * applies them to the built model.
         */
        fun enableModelUpdates(enable: Boolean) = this
        fun setInitialDownloadConditions(conditions: FirebaseModelDownloadConditions) = this
        fun setUpdatesDownloadConditions(conditions: FirebaseModelDownloadConditions) = this
        fun build() = FirebaseRemoteModel(name)
    }
}

class FirebaseLocalModel private constructor(val modelName: String, val assetFilePath: String?) {
    class Builder(private val name: String) {
        private var path: String? = null
        fun setAssetFilePath(path: String) = apply { this.path = path }
        fun build() = FirebaseLocalModel(name, path)
    }
}

class FirebaseModelManager private constructor() {
    val remoteModels = mutableMapOf<String, FirebaseRemoteModel>()
    val localModels = mutableMapOf<String, FirebaseLocalModel>()

    fun registerRemoteModel(model: FirebaseRemoteModel) = remoteModels.put(model.modelName, model) == null

    fun registerLocalModel(model: FirebaseLocalModel) = localModels.put(model.modelName, model) == null

    /** No model host is reachable: the download fails and the local model stays in use. */
    fun downloadRemoteModelIfNeeded(model: FirebaseRemoteModel): Task<Void> =
        Tasks.forException(Exception("No model host for ${model.modelName}"))

    companion object {
        private val instance = FirebaseModelManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
