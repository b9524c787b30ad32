package net.telrarix.operations.barcodescanner;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Holds the process camera provider for the scanner screens, surviving configuration changes.
 * Obtain it through ViewModelProvider with an AndroidViewModelFactory.
 */
public class CameraXViewModel extends AndroidViewModel {

    private MutableLiveData<ProcessCameraProvider> cameraProviderLiveData;

    public CameraXViewModel(@NonNull Application application) {
        super(application);
    }

    /** The camera provider, fetched on the first call; call from the main thread. */
    public LiveData<ProcessCameraProvider> getProcessCameraProvider() {
        if (cameraProviderLiveData == null) {
            cameraProviderLiveData = new MutableLiveData<>();
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                    ProcessCameraProvider.getInstance(getApplication());
            cameraProviderFuture.addListener(() -> {
                try {
                    cameraProviderLiveData.setValue(cameraProviderFuture.get());
                } catch (ExecutionException | InterruptedException e) {
                    Log.e("CameraXViewModel", "Unable to get camera provider", e);
                }
            }, ContextCompat.getMainExecutor(getApplication()));
        }
        return cameraProviderLiveData;
    }
}
