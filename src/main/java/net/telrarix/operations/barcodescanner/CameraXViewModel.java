package net.telrarix.operations.barcodescanner;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
            cameraProviderLiveData.setValue(ProcessCameraProvider.getInstance(getApplication()));
        }
        return cameraProviderLiveData;
    }
}
