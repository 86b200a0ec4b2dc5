/*
 * Runs the scan screen: the view model raises an event for each button, and this fragment answers
 * it with the camera, the gallery picker, the crop or a bottom sheet. A photo from the camera or
 * the gallery goes into setPhoto. Validating crops that photo to the crop view's rectangle and
 * hands it to classify. The labels come back through showResultsEvent and open
 * ScanSneakerListBottomSheet. The camera starts in onStart once permissions are granted, either at
 * once or after the request, and stops in onStop.
 */
package com.teltalix.sneakerr.screens.fragments.scan

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.teltalix.sneakerr.databinding.FragmentScanBinding
import com.teltalix.sneakerr.screens.activities.onboarding.OnboardingActivity
import com.teltalix.sneakerr.screens.bottomsheets.sneakersList.LikedSneakerListBottomSheet
import com.teltalix.sneakerr.screens.bottomsheets.sneakersList.ScanSneakerListBottomSheet
import com.teltalix.sneakerr.utils.PERMISSION_REQUEST_CODE
import com.teltalix.sneakerr.utils.PermissionManager
import com.teltalix.sneakerr.utils.base.BaseFragment
import com.teltalix.sneakerr.utils.rotateBitmap
import io.fotoapparat.Fotoapparat
import io.fotoapparat.UpdateConfiguration
import io.fotoapparat.off
import io.fotoapparat.torch

class ScanFragment : BaseFragment() {

    /**
     * Scoped to the fragment, so the photo and flash state survive view recreation, while the
     * events are observed once per view.
     */
    private val viewModel: ScanViewModel by viewModels()
    /**
     * Set in onCreateView; crop reads it and runs only from an event observed on the view
     * lifecycle.
     */
    private lateinit var binding: FragmentScanBinding
    /**
     * Needs the CameraView, so it is built in onCreateView; the safe calls in the lifecycle
     * methods allow for null before then.
     */
    private var fotoapparat: Fotoapparat? = null

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            // A cancelled pick gives a null uri, and an undecodable stream gives a null bitmap; in
            // both cases the current photo is left as it is.
            requireContext().contentResolver.openInputStream(it)?.use { stream ->
                BitmapFactory.decodeStream(stream)?.let { bitmap -> viewModel.setPhoto(bitmap) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        // Each new view gets a new Fotoapparat bound to its own CameraView.
        fotoapparat = Fotoapparat(requireContext(), binding.viewCamera)

        viewModel.takePhotoEvent.observe(viewLifecycleOwner) {
            // The picture arrives asynchronously. A null result stores nothing; otherwise the
            // bitmap is rotated by rotationDegrees before it is stored.
            fotoapparat?.takePicture()?.toBitmap()?.whenAvailable { photo ->
                photo?.let { viewModel.setPhoto(it.bitmap.rotateBitmap(it.rotationDegrees)) }
            }
        }
        // Opens the picker for any image type; the result comes back through pickImage.
        viewModel.importImageEvent.observe(viewLifecycleOwner) { pickImage.launch("image/*") }
        // Crops the current photo and classifies it; if no photo has been set, nothing happens.
        viewModel.validateCropEvent.observe(viewLifecycleOwner) { viewModel.photo.value?.let { viewModel.classify(crop(it)) } }
        viewModel.flashEvent.observe(viewLifecycleOwner) {
            // The event carries the new flag: true turns the torch on, false turns it off.
            fotoapparat?.updateConfiguration(UpdateConfiguration(if (it) torch() else off()))
        }
        viewModel.showInfoEvent.observe(viewLifecycleOwner) {
            // The info button replays the onboarding.
            startActivity(Intent(requireContext(), OnboardingActivity::class.java))
        }
        // Both list sheets are shown on the parent fragment manager under fixed tags.
        viewModel.showLikedSneakersEvent.observe(viewLifecycleOwner) {
            LikedSneakerListBottomSheet.newInstance(it).show(parentFragmentManager, "LikedSneakerListBottomSheet")
        }
        viewModel.showResultsEvent.observe(viewLifecycleOwner) {
            ScanSneakerListBottomSheet.newInstance(it).show(parentFragmentManager, "ScanSneakerListBottomSheet")
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start: with the permissions granted the camera starts at once; otherwise
        // they are requested and onRequestPermissionsResult starts it.
        PermissionManager().checkPermissions(
            context,
            permissionGrantedCallback = { fotoapparat?.start() },
            permissionDeniedCallback = { permissions, requestCode ->
                @Suppress("DEPRECATION")
                requestPermissions(permissions, requestCode)
            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Starts the camera only for this request code and only when every permission was granted;
        // after a denial the next onStart asks again.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            fotoapparat?.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the start in onStart, so the camera is released whenever the fragment is not
        // visible.
        fotoapparat?.stop()
    }

    /**
     * The photo fills the crop image view, so the crop view's rectangle maps onto the photo by the
     * two scales; before the crop view is first drawn its rectangle is empty and the whole photo
     * is kept.
     */
    private fun crop(photo: Bitmap): Bitmap {
        val rect = binding.cropDrawView.currentCropRect
        val imageView = binding.cropImageView
        // A zero-sized image view would make the scales below divide by zero, so that case also
        // keeps the whole photo.
        if (rect.isEmpty || imageView.width == 0 || imageView.height == 0) return photo
        // For example, a 3000x4000 photo in a 750x1000 view gives scales of 4 and 4, so a crop
        // rect (100,200)-(500,600) becomes left 400, top 800, width 1600 and height 1600.
        val scaleX = photo.width / imageView.width.toFloat()
        val scaleY = photo.height / imageView.height.toFloat()
        // Clamping keeps the origin inside the photo and the size between 1 pixel and the photo's
        // right and bottom edges, so createBitmap is asked for a region inside the source.
        val left = (rect.left * scaleX).toInt().coerceIn(0, photo.width - 1)
        val top = (rect.top * scaleY).toInt().coerceIn(0, photo.height - 1)
        val width = (rect.width() * scaleX).toInt().coerceIn(1, photo.width - left)
        val height = (rect.height() * scaleY).toInt().coerceIn(1, photo.height - top)
        return Bitmap.createBitmap(photo, left, top, width, height)
    }
}
