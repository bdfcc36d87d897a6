/*
 * Wraps the progress-photo upload as a UseCase. When executed, it passes only the request value's
 * image list to UploadProgressPicRepository and returns that Observable for
 * UpdateProgressPresenter to subscribe to.
 */
package com.garletro.modelhouses.activity.updateProgress;

import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.activity.uploadInvoice.UploadInvoiceRequestValue;
import com.garletro.modelhouses.api.UploadProgressPicRepository;

import rx.Observable;

public class UploadProgressPicUseCase extends UseCase<UploadInvoiceRequestValue> {

    UploadProgressPicRepository uploadProgressPicRepository;

    public UploadProgressPicUseCase(UploadProgressPicRepository uploadProgressPicRepository) {
        this.uploadProgressPicRepository = uploadProgressPicRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UploadInvoiceRequestValue requestValue) {
        // Every field of the request value other than the images is ignored.
        return uploadProgressPicRepository.uploadProgressPic(requestValue.getImgs());
    }
}
