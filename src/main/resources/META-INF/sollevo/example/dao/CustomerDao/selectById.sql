select * from Customer where id = /* id */0
