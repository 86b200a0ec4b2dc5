/*
 * Classifies a bitmap with a custom TensorFlow Lite model through Firebase ML. The constructor
 * reads labels.txt, registers a remote model that downloads only over Wi-Fi and a bundled local
 * model, and then builds an interpreter and a direct float input buffer. runModelInference packs
 * the bitmap's pixels into that buffer as normalized RGB floats and runs the interpreter
 * asynchronously. It then hands the callback the labels that score above 0.005. The pixel array,
 * input buffer and result list are shared by every call, and close() releases the interpreter.
 */
package com.teltalix.sneakerr

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.google.firebase.ml.common.FirebaseMLException
import com.google.firebase.ml.common.modeldownload.FirebaseLocalModel
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions
import com.google.firebase.ml.common.modeldownload.FirebaseModelManager
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel
import com.google.firebase.ml.custom.FirebaseModelDataType
import com.google.firebase.ml.custom.FirebaseModelInputOutputOptions
import com.google.firebase.ml.custom.FirebaseModelInputs
import com.google.firebase.ml.custom.FirebaseModelInterpreter
import com.google.firebase.ml.custom.FirebaseModelOptions
import com.teltalix.sneakerr.extensions.isConnectedToWifi
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.ByteOrder

class ImageClassifier(private val context: Context) {
    /**
     * This stays null if setup throws FirebaseMLException, and in that case runModelInference
     * never invokes its callback.
     */
    private var firebaseModelInterpreter: FirebaseModelInterpreter? = null
    private lateinit var firebaseModelInputOutputOptions: FirebaseModelInputOutputOptions
    private var mLabelList: List<String> = listOf()
    /**
     * This holds one ARGB int per pixel of a 224x224 image, filled by getPixels.
     */
    private var intValues = IntArray(DIM_IMG_SIZE_X * DIM_IMG_SIZE_Y)
    private lateinit var imgData: ByteBuffer
    private val labelProbabilities = ArrayList<Pair<String, Float>>()

    init {
        initCustomModel()
        // The size is 4 bytes per float × 1 × 224 × 224 × 3 channels = 602112 bytes, and native
        // byte order is set before any float is written.
        imgData = ByteBuffer.allocateDirect(
            4 * DIM_BATCH_SIZE * DIM_IMG_SIZE_X * DIM_IMG_SIZE_Y * DIM_PIXEL_SIZE)
        imgData.order(ByteOrder.nativeOrder())
    }

    private fun initCustomModel() {
        // Labels must load first because their count sets the output width; for example, 100 lines
        // give output shape [1, 100].
        mLabelList = loadLabelList(context)
        val inputDims = intArrayOf(DIM_BATCH_SIZE, DIM_IMG_SIZE_X, DIM_IMG_SIZE_Y, DIM_PIXEL_SIZE)
        val outputDims = intArrayOf(DIM_BATCH_SIZE, mLabelList.size)

        try {
            firebaseModelInputOutputOptions = FirebaseModelInputOutputOptions.Builder()
                .setInputFormat(0, FirebaseModelDataType.FLOAT32, inputDims)
                .setOutputFormat(0, FirebaseModelDataType.FLOAT32, outputDims)
                .build()

            // Both the first download and later updates wait for Wi-Fi.
            val downloadConditions = FirebaseModelDownloadConditions.Builder()
                .requireWifi()
                .build()
            val firebaseRemoteModel = FirebaseRemoteModel.Builder(context.getString(R.string.hosted_model_name))
                .enableModelUpdates(true)
                .setInitialDownloadConditions(downloadConditions)
                .setUpdatesDownloadConditions(downloadConditions)
                .build()
            val firebaseLocalModel = FirebaseLocalModel.Builder(context.getString(R.string.local_model_name))
                .setAssetFilePath(GRAPH_PATH)
                .build()
            val modelManager = FirebaseModelManager.getInstance()
            modelManager.registerRemoteModel(firebaseRemoteModel)
            modelManager.registerLocalModel(firebaseLocalModel)

            // isConnectedToWifi can yield null, so only a definite true starts a download. The
            // outcome of that download is only logged.
            if (isConnectedToWifi(context) == true) {
                FirebaseModelManager.getInstance().downloadRemoteModelIfNeeded(firebaseRemoteModel).addOnSuccessListener {
                    Log.d("DEBUG", "addOnSuccessListener") }.addOnFailureListener {
                    if (it.message != null) { Log.d("DEBUG", it.message!!) }}
            }


            // Both registered model names are given, so the interpreter can work from the
            // downloaded remote model or the bundled graph.tflite asset.
            val options =FirebaseModelOptions.Builder()
                .setRemoteModelName(context.getString(R.string.hosted_model_name))
                .setLocalModelName(context.getString(R.string.local_model_name))
                .build()
            firebaseModelInterpreter = FirebaseModelInterpreter.getInstance(options)
        } catch (e: FirebaseMLException) {
            e.printStackTrace()
        }
    }

    private fun loadLabelList(context: Context): List<String> {
        val labelList = ArrayList<String>()
        // Each line becomes one label in file order, and that order has to match the order of the
        // model's output scores.
        val reader = BufferedReader(InputStreamReader(context.assets.open(LABEL_PATH)))
        reader.forEachLine {
            labelList.add(it)
        }
        reader.close()
        return labelList
    }

    fun runModelInference(bitmap: Bitmap, callback: (List<String>?) -> Unit) {
        try {
            val modelInputs = FirebaseModelInputs.Builder()
                .add(convertBitmapToByteBuffer(bitmap))
                .build()
            // The failure listener only prints the error. continueWith still runs after a failure
            // and then passes null to the callback.
            firebaseModelInterpreter?.run(modelInputs, firebaseModelInputOutputOptions)
                ?.addOnFailureListener {
                    it.printStackTrace()
                }
                ?.continueWith {
                    // Output 0 has shape [1, labelCount], and only row 0 is read.
                    val labelProbArray = if (it.isSuccessful) it.result?.getOutput<Array<FloatArray>>(0) else null
                    val topLabels: List<String>? = labelProbArray?.let { getTopLabels(it) }
                    Log.d("DEBUG TOPLABELS", topLabels.toString())
                    callback(topLabels)
                }

        } catch (e: FirebaseMLException) {
            e.printStackTrace()
        }
    }

    private fun convertBitmapToByteBuffer(bitmap: Bitmap): ByteBuffer {
        imgData.rewind()
        // This writes width × height ints into intValues, which holds 50176. The loops below read
        // exactly 224 × 224 pixels, so the bitmap is expected to be 224x224.
        bitmap.getPixels(intValues, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        var pixel = 0

        for (i in 0 until DIM_IMG_SIZE_X) {
            for (j in 0 until DIM_IMG_SIZE_Y) {
                val value = intValues[pixel++]
                // Red, green and blue are taken by shift and mask, and alpha is dropped. Each is
                // scaled to [-1, 1): 255 gives (255 - 128) / 128 = 0.9921875, and 0 gives -1.0.
                imgData.putFloat((((value shr 16 and 0xFF) - IMAGE_MEAN) / IMAGE_STD))
                imgData.putFloat((((value shr 8 and 0xFF) - IMAGE_MEAN) / IMAGE_STD))
                imgData.putFloat((((value and 0xFF) - IMAGE_MEAN) / IMAGE_STD))
            }
        }
        return imgData
    }

    /**
     * Label i is paired with score i. With scores 0.004 and 0.3, the first is dropped and the
     * second becomes "label|0.3 \n".
     */
    private fun getTopLabels(labelProbArray: Array<FloatArray>): List<String> {
        // The list is cleared so that scores from an earlier run don't carry over.
        labelProbabilities.clear()
        for (i in mLabelList.indices)
            labelProbabilities.add(Pair<String, Float>(mLabelList[i], (labelProbArray[0][i])))
        // Results are not sorted; they keep label order, keep scores above 0.005, and are
        // formatted as "label|score \n".
        return labelProbabilities.filter { it.second > MINIMUM_REQUIRED_PROBABILITY }.map { "${it.first}|${it.second} \n" }
    }

    fun close() = firebaseModelInterpreter?.close()

    companion object {
        const val DIM_BATCH_SIZE = 1
        const val DIM_PIXEL_SIZE = 3
        const val DIM_IMG_SIZE_X = 224
        const val DIM_IMG_SIZE_Y = 224
        const val IMAGE_MEAN = 128
        const val IMAGE_STD = 128.0f
        const val MINIMUM_REQUIRED_PROBABILITY = 0.005
        const val LABEL_PATH = "labels.txt"
        const val GRAPH_PATH = "graph.tflite"
    }
}
