package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_list
