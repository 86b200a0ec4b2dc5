// Stand-in for Firebase ML's custom model interpreter (firebase-ml-model-interpreter is not served and
// no TFLite runtime runs on this JVM on both Arm and x86). Its rule: the input floats are cut into as
// many equal runs as the output has classes; a class's score is its run's mean, moved from -1..1 to
// 0..1, divided by the sum over all classes, so the scores add up to 1 and follow the picture.
package com.google.firebase.ml.custom

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.common.FirebaseMLException
import java.nio.ByteBuffer

object FirebaseModelDataType {
    const val FLOAT32 = 1
}

class FirebaseModelInputOutputOptions private constructor(val outputDims: IntArray) {
    class Builder {
        private var output = intArrayOf()
        /**
         * Input format is ignored here, so a mismatched input is not rejected as Firebase ML
         * rejects it.
         */
        fun setInputFormat(index: Int, type: Int, dims: IntArray) = this
        fun setOutputFormat(index: Int, type: Int, dims: IntArray) = apply { output = dims }
        fun build() = FirebaseModelInputOutputOptions(output)
    }
}

class FirebaseModelInputs private constructor(val input: ByteBuffer) {
    class Builder {
        private var input: ByteBuffer? = null
        fun add(input: ByteBuffer) = apply { this.input = input }
        fun build() = FirebaseModelInputs(input ?: throw FirebaseMLException("No input"))
    }
}

class FirebaseModelOptions private constructor(val remoteModelName: String?, val localModelName: String?) {
    class Builder {
        private var remote: String? = null
        private var local: String? = null
        fun setRemoteModelName(name: String) = apply { remote = name }
        fun setLocalModelName(name: String) = apply { local = name }
        fun build() = FirebaseModelOptions(remote, local)
    }
}

class FirebaseModelOutputs(private val outputs: List<Any>) {
    @Suppress("UNCHECKED_CAST")
    fun <T> getOutput(index: Int): T = outputs[index] as T
}

class FirebaseModelInterpreter private constructor(val options: FirebaseModelOptions) {

    fun run(inputs: FirebaseModelInputs, options: FirebaseModelInputOutputOptions): Task<FirebaseModelOutputs> {
        val buffer = inputs.input.duplicate().order(inputs.input.order())
        buffer.rewind()
        val floats = FloatArray(buffer.remaining() / 4) { buffer.float }
        val classes = options.outputDims.last()
        val run = floats.size / classes
        val raw = FloatArray(classes) { c -> (floats.copyOfRange(c * run, (c + 1) * run).average().toFloat() + 1f) / 2f }
        val sum = raw.sum()
        val scores = FloatArray(classes) { if (sum > 0f) raw[it] / sum else 1f / classes }
        return Tasks.forResult(FirebaseModelOutputs(listOf(arrayOf(scores))))
    }

    /**
     * Empty here; Firebase ML's close frees the interpreter.
     */
    fun close() {}

    companion object {
        @JvmStatic
        fun getInstance(options: FirebaseModelOptions): FirebaseModelInterpreter? =
            if (options.localModelName == null && options.remoteModelName == null) null else FirebaseModelInterpreter(options)
    }
}
